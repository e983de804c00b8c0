/*
 * A settings screen for six tone controls (bass and treble for intercom, a2dp and FM radio), each
 * a seek bar from 0 to 12 that the user moves by dragging or with a pair of minus/plus buttons.
 * Every change is written as a two-digit string into a public static field, and the label beside
 * the thumb shows the value minus 6, so the range shows as -6 to 6. SaveItems joins the six
 * strings into one payload and sends it over the activity's Bluetooth controller. The inherited
 * changes_made flag tracks unsaved edits for SaveItemsDialog, and updateTone loads values that
 * came from elsewhere without setting that flag.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.ContextGiver;
import com.belvotec.classes.activities.BluetoothBaseActivity;

/**
 * Relies on fields inherited from BTSettingsFragment (view, translator, activity, changes_made,
 * version), which must be assigned before the listeners fire.
 */
public class ToneFragment extends BTSettingsFragment{
    private SeekBar seekBar_bass_intercom;
    private SeekBar seekBar_treble_intercom;
    private SeekBar seekBar_bass_a2dp;
    private SeekBar seekBar_treble_a2dp;
    private SeekBar seekBar_bass_fm;
    private SeekBar seekBar_treble_fm;
    private TextView tv_progress_bass_music;
    private TextView tv_progress_bass_fmradio;
    private TextView tv_progress_bass_intercom;
    private TextView tv_progress_treble_music;
    private TextView tv_progress_treble_fmradio;
    private TextView tv_progress_treble_intercom;
    private TextView tv_title_music;
    private TextView tv_title_fm;
    private TextView tv_title_intercom;
    /**
     * The six tone values are static, so every instance and any other class share the same copies.
     * Default "06" is the midpoint of 0..12 and shows as 0 on the label.
     */
    public static String treble_intercom = "06";
    public static String bass_intercom = "06";
    public static String treble_a2dp = "06";
    public static String bass_a2dp = "06";
    public static String treble_fmradio = "06";
    public static String bass_fmradio = "06";
    /**
     * Static counter shared by all instances; nothing in this class reads or writes it.
     */
    public static int received = 0;
    /**
     * Holds the last payload built by SaveItems, kept after the send.
     */
    public static String final_key_tone = "";

    /**
     * The order matters: the view must be inflated and translator set before InitActivityTone and
     * UpdateViewDetails use them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tone, container, false);
        translator = Translator.GetInstance();
        InitActivityTone();
        // Cleared after setup so that a freshly opened screen reports no unsaved edits.
        changes_made = false;
        UpdateViewDetails();

        return view;
    }

    /**
     * Binds every seek bar and label, then gives each of the six controls the same three handlers:
     * a decrease button, an increase button and a seek-bar listener.
     */
    private void InitActivityTone(){
        seekBar_bass_intercom =  view.findViewById(R.id.seek_bass_intecom);
        seekBar_treble_intercom =  view.findViewById(R.id.seek_treble_intercom);
        seekBar_bass_a2dp =  view.findViewById(R.id.seek_bass_a2dp);
        seekBar_treble_a2dp =  view.findViewById(R.id.seek_treble_a2dp);
        seekBar_bass_fm =  view.findViewById(R.id.seek_bass_fm);
        seekBar_treble_fm =  view.findViewById(R.id.seek_treble_fm);
        tv_progress_treble_music =  view.findViewById(R.id.tv_progress_treble_music);
        tv_progress_bass_music =  view.findViewById(R.id.tv_progress_bass_music);
        tv_progress_treble_fmradio =  view.findViewById(R.id.tv_progress_treble_fmradio);
        tv_progress_bass_fmradio =  view.findViewById(R.id.tv_progress_bass_fmradio);
        tv_progress_treble_intercom =  view.findViewById(R.id.tv_progress_treble_intercom);
        tv_progress_bass_intercom =  view.findViewById(R.id.tv_progress_bass_intercom);
        tv_title_music =  view.findViewById(R.id.tv_title_regulation_music_tone);
        tv_title_fm =  view.findViewById(R.id.tv_title_regulation_radio_tone);
        tv_title_intercom =  view.findViewById(R.id.tv_title_regulation_intercom_tone);

        Button button_decrease_bass_intercom = view.findViewById(R.id.btn_decrese_bass_intercom);
        button_decrease_bass_intercom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lower bound 0 is enforced here, so a press at 0 changes nothing and leaves
                // changes_made as it was.
                if(seekBar_bass_intercom.getProgress() > 0 ) {
                    changes_made = true;
                    seekBar_bass_intercom.setProgress(seekBar_bass_intercom.getProgress() - 1);
                    // Values below 10 get a leading "0" so each field is always two characters,
                    // for example 5 becomes "05" and 11 stays "11". The fixed width keeps the six
                    // parts of the SaveItems payload at known offsets.
                    if (seekBar_bass_intercom.getProgress() < 10)
                        bass_intercom = "0" + String.valueOf(seekBar_bass_intercom.getProgress());
                    else
                        bass_intercom = String.valueOf(seekBar_bass_intercom.getProgress());
                }
            }
        });
        Button button_increase_bass_intercom = view.findViewById(R.id.btn_increse_bass_intercom);
        button_increase_bass_intercom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound 12 is enforced here and matches the midpoint of 6 that the
                // labels subtract.
                if (seekBar_bass_intercom.getProgress() < 12 ) {
                    changes_made = true;
                    seekBar_bass_intercom.setProgress(seekBar_bass_intercom.getProgress() + 1);
                    if (seekBar_bass_intercom.getProgress() < 10)
                        bass_intercom = "0" + String.valueOf(seekBar_bass_intercom.getProgress());
                    else
                        bass_intercom = String.valueOf(seekBar_bass_intercom.getProgress());
                }
            }
        });
        // setProgress on a SeekBar calls this listener whenever the value actually changes, so
        // button presses and updateTone also pass through here. That keeps the label and the
        // static string in step with every change, not only with drags.
        seekBar_bass_intercom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // String concatenation: the translated prefix plus progress-6. Progress 4 gives
                // the prefix followed by "-2", and progress 9 gives the prefix followed by "3",
                // with no plus sign.
                tv_progress_bass_intercom.setText(translator.Bass()+(progress-6));
                // Moves the label to the horizontal centre of the thumb plus 10 pixels, so it
                // follows the thumb as it slides.
                tv_progress_bass_intercom.setX(seekBar.getThumb().getBounds().exactCenterX() + 10);
                if(progress < 10)
                    bass_intercom = "0" + String.valueOf(progress);
                else
                    bass_intercom = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // A drag marks the screen as changed only when the finger lifts. onProgressChanged
            // never sets the flag, which is why updateTone's programmatic changes do not count as
            // user edits.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changes_made = true;
            }
        });

        // Same pattern as the intercom bass control, applied to intercom treble and the
        // treble_intercom field.
        Button button_decrease_treble_intercom = view.findViewById(R.id.btn_decrese_treble);
        button_decrease_treble_intercom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(seekBar_treble_intercom.getProgress() > 0 ) {
                    changes_made = true;
                    seekBar_treble_intercom.setProgress(seekBar_treble_intercom.getProgress() - 1);
                    if (seekBar_treble_intercom.getProgress() < 10)
                        treble_intercom = "0" + String.valueOf(seekBar_treble_intercom.getProgress());
                    else
                        treble_intercom = String.valueOf(seekBar_treble_intercom.getProgress());
                }
            }
        });
        // Raises intercom treble by one step, up to a maximum of 12.
        Button button_increase_treble_intercom = view.findViewById(R.id.btn_increse_treble);
        button_increase_treble_intercom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seekBar_treble_intercom.getProgress() < 12 ) {
                    changes_made = true;
                    seekBar_treble_intercom.setProgress(seekBar_treble_intercom.getProgress() + 1);
                    if (seekBar_treble_intercom.getProgress() < 10)
                        treble_intercom = "0" + String.valueOf(seekBar_treble_intercom.getProgress());
                    else
                        treble_intercom = String.valueOf(seekBar_treble_intercom.getProgress());
                }
            }
        });
        // Keeps the intercom treble label and treble_intercom in step with every change to this
        // seek bar.
        seekBar_treble_intercom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_treble_intercom.setText(translator.Treble()+(progress-6));
                tv_progress_treble_intercom.setX(seekBar.getThumb().getBounds().exactCenterX() + 10);
                if(progress < 10)
                    treble_intercom = "0" + String.valueOf(progress);
                else
                    treble_intercom = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changes_made = true;
            }
        });

        // The a2dp controls write to bass_a2dp and treble_a2dp but show their values in the labels
        // named "music".
        Button button_decrease_bass_a2dp = view.findViewById(R.id.btn_decrese_bass_a2dp);
        button_decrease_bass_a2dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(seekBar_bass_a2dp.getProgress() > 0 ) {
                    changes_made = true;
                    seekBar_bass_a2dp.setProgress(seekBar_bass_a2dp.getProgress() - 1);
                    if (seekBar_bass_a2dp.getProgress() < 10)
                        bass_a2dp = "0" + String.valueOf(seekBar_bass_a2dp.getProgress());
                    else
                        bass_a2dp = String.valueOf(seekBar_bass_a2dp.getProgress());
                }
            }
        });
        // Raises a2dp bass by one step, up to a maximum of 12.
        Button button_increase_bass_a2dp = view.findViewById(R.id.btn_increse_bass_a2dp);
        button_increase_bass_a2dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seekBar_bass_a2dp.getProgress() < 12 ) {
                    changes_made = true;
                    seekBar_bass_a2dp.setProgress(seekBar_bass_a2dp.getProgress() + 1);
                    if (seekBar_bass_a2dp.getProgress() < 10)
                        bass_a2dp = "0" + String.valueOf(seekBar_bass_a2dp.getProgress());
                    else
                        bass_a2dp = String.valueOf(seekBar_bass_a2dp.getProgress());
                }
            }
        });
        // The a2dp bass seek bar drives the tv_progress_bass_music label.
        seekBar_bass_a2dp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_bass_music.setText(translator.Bass()+(progress-6));
                tv_progress_bass_music.setX(seekBar.getThumb().getBounds().exactCenterX() + 10);
                if(progress < 10)
                    bass_a2dp = "0" + String.valueOf(progress);
                else
                    bass_a2dp = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changes_made = true;
            }
        });

        // Lowers a2dp treble by one step, down to a minimum of 0.
        Button button_decrease_treble_a2dp = view.findViewById(R.id.btn_decrese_treble_a2dp);
        button_decrease_treble_a2dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(seekBar_treble_a2dp.getProgress() > 0 ) {
                    changes_made = true;
                    seekBar_treble_a2dp.setProgress(seekBar_treble_a2dp.getProgress() - 1);
                    if (seekBar_treble_a2dp.getProgress() < 10)
                        treble_a2dp = "0" + String.valueOf(seekBar_treble_a2dp.getProgress());
                    else
                        treble_a2dp = String.valueOf(seekBar_treble_a2dp.getProgress());
                }
            }
        });
        Button button_increase_treble_a2dp = view.findViewById(R.id.btn_increse_treble_a2dp);
        button_increase_treble_a2dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seekBar_treble_a2dp.getProgress() < 12 ) {
                    changes_made = true;
                    seekBar_treble_a2dp.setProgress(seekBar_treble_a2dp.getProgress() + 1);
                    if (seekBar_treble_a2dp.getProgress() < 10)
                        treble_a2dp = "0" + String.valueOf(seekBar_treble_a2dp.getProgress());
                    else
                        treble_a2dp = String.valueOf(seekBar_treble_a2dp.getProgress());
                }
            }
        });
        // The a2dp treble seek bar drives the tv_progress_treble_music label.
        seekBar_treble_a2dp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_treble_music.setText(translator.Treble()+(progress-6));
                tv_progress_treble_music.setX(seekBar.getThumb().getBounds().exactCenterX() + 10);
                if(progress < 10)
                    treble_a2dp = "0" + String.valueOf(progress);
                else
                    treble_a2dp = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changes_made = true;
            }
        });

        // The FM controls use the seekBar_*_fm bars but write to the *_fmradio fields and labels.
        Button button_decrease_bass_fmradio = view.findViewById(R.id.btn_decrese_bass_fmradio);
        button_decrease_bass_fmradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(seekBar_bass_fm.getProgress() > 0 ) {
                    changes_made = true;
                    seekBar_bass_fm.setProgress(seekBar_bass_fm.getProgress() - 1);
                    if (seekBar_bass_fm.getProgress() < 10)
                        bass_fmradio = "0" + String.valueOf(seekBar_bass_fm.getProgress());
                    else
                        bass_fmradio = String.valueOf(seekBar_bass_fm.getProgress());
                }
            }
        });
        Button button_increase_bass_fmradio = view.findViewById(R.id.btn_increse_bass_fmradio);
        button_increase_bass_fmradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seekBar_bass_fm.getProgress() < 12 ) {
                    changes_made = true;
                    seekBar_bass_fm.setProgress(seekBar_bass_fm.getProgress() + 1);
                    if (seekBar_bass_fm.getProgress() < 10)
                        bass_fmradio = "0" + String.valueOf(seekBar_bass_fm.getProgress());
                    else
                        bass_fmradio = String.valueOf(seekBar_bass_fm.getProgress());
                }
            }
        });
        // The FM bass seek bar drives the FM bass label and bass_fmradio.
        seekBar_bass_fm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_bass_fmradio.setText(translator.Bass()+(progress-6));
                tv_progress_bass_fmradio.setX(seekBar.getThumb().getBounds().exactCenterX() + 10);
                if(progress < 10)
                    bass_fmradio = "0" + String.valueOf(progress);
                else
                    bass_fmradio = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changes_made = true;
            }
        });

        // Lowers FM treble by one step, down to a minimum of 0.
        Button button_decrease_treble_fmradio = view.findViewById(R.id.btn_decrese_treble_fmradio);
        button_decrease_treble_fmradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(seekBar_treble_fm.getProgress() > 0 ) {
                    changes_made = true;
                    seekBar_treble_fm.setProgress(seekBar_treble_fm.getProgress() - 1);
                    if (seekBar_treble_fm.getProgress() < 10)
                        treble_fmradio = "0" + String.valueOf(seekBar_treble_fm.getProgress());
                    else
                        treble_fmradio = String.valueOf(seekBar_treble_fm.getProgress());
                }
            }
        });
        Button button_increase_treble_fmradio = view.findViewById(R.id.btn_increse_treble_fmradio);
        button_increase_treble_fmradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seekBar_treble_fm.getProgress() < 12 ) {
                    changes_made = true;
                    seekBar_treble_fm.setProgress(seekBar_treble_fm.getProgress() + 1);
                    if (seekBar_treble_fm.getProgress() < 10)
                        treble_fmradio = "0" + String.valueOf(seekBar_treble_fm.getProgress());
                    else
                        treble_fmradio = String.valueOf(seekBar_treble_fm.getProgress());
                }
            }
        });
        // The FM treble seek bar drives the FM treble label and treble_fmradio.
        seekBar_treble_fm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_treble_fmradio.setText(translator.Treble()+(progress-6));
                tv_progress_treble_fmradio.setX(seekBar.getThumb().getBounds().exactCenterX() + 10);
                if(progress < 10)
                    treble_fmradio = "0" + String.valueOf(progress);
                else
                    treble_fmradio = String.valueOf(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                changes_made = true;
            }
        });

        // The whole save row is clickable and saves straight away, with no confirmation dialog.
        RelativeLayout relative_tone_save = view.findViewById(R.id.relative_tone_save);
        relative_tone_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveItems();
            }
        });
    }

    /**
     * Any exception, including a null activity or controller, is caught and dropped, so a failed
     * save shows no message to the user.
     */
    public void SaveItems(){
        try {
            // When the controller reports no connection, nothing is sent and changes_made stays
            // set, so a later SaveItemsDialog will still ask.
            if (activity.btController.isConnected) {
                // The order is a2dp bass, a2dp treble, FM bass, FM treble, intercom bass, intercom
                // treble. With all defaults the payload is "060606060606": twelve characters, two
                // per control.
                final_key_tone = bass_a2dp + treble_a2dp + bass_fmradio + treble_fmradio + bass_intercom + treble_intercom;
                boolean sent = true;
                // The payload is wrapped as a SET command of type TONE, and GetMessage produces
                // what is actually sent.
                BluetoothMessage message = new BluetoothMessage(BluetoothMessage.SET,BluetoothMessage.TONE,final_key_tone);
                if(sent)
                    if(activity.btController.Send(message.GetMessage()))
                        sent = true;
                    else sent = false;
                // sent starts out true, so at this point it equals the return value of Send. The
                // toast and the 500 ms vibration appear only when Send reports success.
                if(sent) {
                    Toast.makeText(activity.getApplicationContext(), translator.Saved(), Toast.LENGTH_SHORT).show();
                    Vibrator vibrator = (Vibrator) ContextGiver.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(500);
                }
                // The flag is cleared after any send attempt while connected, even one that
                // failed.
                changes_made = false;
            }
        }
        catch (Exception e) {

        }
    }

    /**
     * Asks whether to save only when there are unsaved edits, and does nothing otherwise.
     */
    public void SaveItemsDialog(){
        if(changes_made) {
            // Because the dialog cannot be cancelled, the user has to pick one of the two buttons.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity).setCancelable(false);
            alert.setMessage(translator.DidChangesSave());

            // Yes closes the dialog first and then runs the same save path as the save row,
            // including its connection check.
            alert.setPositiveButton(translator.DidChangesYes(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    SaveItems();
                }
            });
            // No only closes the dialog. The static tone values keep the edited numbers even
            // though nothing was sent.
            alert.setNeutralButton(translator.DidChangesNo(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            alert.show();
            // The flag is cleared as soon as the dialog is shown, before the user answers. A
            // second call therefore shows no second dialog, even if the user picks No.
            changes_made = false;
        }
    }

    /**
     * Must be called before any save, because SaveItems and SaveItemsDialog both use activity.
     */
    public void SetActivity(BluetoothBaseActivity activity){
        this.activity = activity;
    }

    /**
     * Stores the version in the inherited field; this class does not read it.
     */
    public void SetVersion(int version){
        this.version = version;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the fragment as visible to the user after the framework has saved its state.
        setUserVisibleHint(true);
    }

    /**
     * Needs InitActivityTone to have run first, because the three title fields are assigned there.
     */
    public void UpdateViewDetails(){
        //Save
        TextView tv_toupdate;
        tv_toupdate = view.findViewById(R.id.tv_tone_save);
        // Labels are set through translator, so the text follows whatever language it provides.
        tv_toupdate.setText(translator.Save());

        //Intercom,FMRadio,Music
        tv_title_intercom.setText(translator.Intercom());
        // The titles line up with the seek bar groups: FM radio and music (the a2dp bars).
        tv_title_fm.setText(translator.FMRadio());
        tv_title_music.setText(translator.Music());
    }

    /**
     * Takes raw 0..12 values in intercom, a2dp, FM order, which differs from the a2dp, FM,
     * intercom order of the SaveItems payload.
     */
    public void updateTone(int bs_int, int trb_int,int bs_a2dp, int trb_a2dp, int bs_fm,int trb_fm) {
        // Each setProgress also runs the listener, which rewrites the matching static string. For
        // example, bs_int 9 sets bass_intercom to "09".
        seekBar_bass_intercom.setProgress(bs_int);
        seekBar_treble_intercom.setProgress(trb_int);
        seekBar_bass_a2dp.setProgress(bs_a2dp);
        seekBar_treble_a2dp.setProgress(trb_a2dp);
        seekBar_bass_fm.setProgress(bs_fm);
        seekBar_treble_fm.setProgress(trb_fm);
        // The labels are written again directly, using the same minus-6 rule as the listeners.
        tv_progress_bass_intercom.setText(translator.Bass()+(bs_int-6));
        tv_progress_treble_intercom.setText(translator.Treble()+(trb_int-6));
        tv_progress_bass_fmradio.setText(translator.Bass()+(bs_fm-6));
        tv_progress_treble_fmradio.setText(translator.Treble()+(trb_fm-6));
        tv_progress_bass_music.setText(translator.Bass()+(bs_a2dp-6));
        tv_progress_treble_music.setText(translator.Treble()+(trb_a2dp-6));
        // Each label is repositioned from its thumb's current bounds, so it follows the newly set
        // values.
        tv_progress_bass_intercom.setX(seekBar_bass_intercom.getThumb().getBounds().exactCenterX() + 10);
        tv_progress_treble_intercom.setX(seekBar_treble_intercom.getThumb().getBounds().exactCenterX() + 10);
        tv_progress_bass_music.setX(seekBar_bass_a2dp.getThumb().getBounds().exactCenterX() + 10);
        tv_progress_treble_music.setX(seekBar_treble_a2dp.getThumb().getBounds().exactCenterX() + 10);
        tv_progress_bass_fmradio.setX(seekBar_bass_fm.getThumb().getBounds().exactCenterX() + 10);
        tv_progress_treble_fmradio.setX(seekBar_treble_fm.getThumb().getBounds().exactCenterX() + 10);
        // Values loaded from outside count as saved, so a following SaveItemsDialog stays silent
        // until the user edits again.
        changes_made = false;
    }
}
