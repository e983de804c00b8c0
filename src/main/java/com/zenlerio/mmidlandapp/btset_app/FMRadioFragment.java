/*
 * Edits FM radio settings for a Bluetooth-connected device: a power toggle, an RDS level from 0 to
 * 3, a Japan band flag, six memory slots and a current-channel slot, each slot holding a frequency
 * in MHz. SetActivity must run before the view is built, because InitActivityFMRadio creates a
 * Button from that activity. Picking a slot goes through ButtonClicked, and the seekbar, the next
 * and previous buttons and ChangeChannel all write the shown frequency into fm_channel and into
 * the chosen entry of button_channels. User edits set changes_made, which SaveItemsDialog checks
 * before prompting, while SaveItems encodes every value into SET messages sent in a fixed order
 * through activity.btController.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

public class FMRadioFragment extends BTSettingsFragment
{
    /**
     * Size of buttons and button_channels; indexes 0 to 5 are the memory slots and 6 is the
     * current-channel slot.
     */
    public final int BTN_COUNT = 7;

    public final int BTN_CH_1 = 0;

    public final int BTN_CH_2 = 1;

    public final int BTN_CH_3 = 2;

    public final int BTN_CH_4 = 3;

    public final int BTN_CH_5 = 4;

    public final int BTN_CH_6 = 5;

    public final int BTN_CURRENT_CHANNEL = 6;

    /**
     * Value of chosen_number until a slot is picked; ButtonClicked, ChangeChannel and
     * UpdateChannelButton test for it.
     */
    public final int NOT_CLICKED = -1;

    /**
     * Frequency in MHz last applied by ChangeChannel or stepped by next/previous; ChangeChannel
     * falls back to it when handed 0.
     */
    private double fm_channel;

    private boolean toggle_fmradio;

    /**
     * Chooses the seekbar base: 76 MHz when true, 87.5 MHz when false.
     */
    private boolean toggle_japan;

    /**
     * Index into buttons and button_channels of the selected slot, or NOT_CLICKED.
     */
    private int chosen_number;

    /**
     * Cycled 0, 1, 2, 3, 0 by the RDS button and sent as a decimal string.
     */
    private int rds_level;

    /**
     * Button whose text ChangeChannel sets; until the first pick it is the Button created in
     * InitActivityFMRadio, which is not added to the layout, so early frequency text is not shown.
     */
    private Button btn_chosen;

    private Button[] buttons;

    /**
     * Stored frequency per slot in MHz; entries start at 0.0, which ChangeChannel treats as
     * keeping the current frequency.
     */
    private double[] button_channels;

    private TextView tv_channel;

    /**
     * Progress counts half-MHz steps above the band base.
     */
    private SeekBar sb_channel;

    /**
     * The host must call SetActivity before this, as InitActivityFMRadio reads activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_fm, container, false);
        InitActivityFMRadio();
        this.changes_made = false;
        // Assigned after InitActivityFMRadio; the listeners only read translator when they fire,
        // while UpdateViewDetails needs it at once.
        this.translator = Translator.GetInstance();
        UpdateViewDetails();
        return view;
    }

    /**
     * Fills the fixed labels from translator; calling it again refreshes them to the translator's
     * current strings.
     */
    @Override
    public void UpdateViewDetails()
    {
        TextView tv_toupdate = (TextView)view.findViewById(R.id.tv_details_fmradio);
        tv_toupdate.setText(translator.FMRadio());
        tv_toupdate = (TextView)view.findViewById(R.id.tv_details_rds);
        tv_toupdate.setText(translator.RDS());
        tv_toupdate = (TextView)view.findViewById(R.id.tv_current_channel);
        tv_toupdate.setText(translator.CurrentFMChannel());
        tv_toupdate = (TextView)view.findViewById(R.id.tv_frequency);
        tv_toupdate.setText(translator.Frequency());
        tv_toupdate = (TextView)view.findViewById(R.id.tv_fm_save);
        tv_toupdate.setText(translator.Save());
    }

    @Override
    public void SetActivity(BluetoothBaseActivity bluetoothBaseActivity)
    {
        this.activity = bluetoothBaseActivity;
    }

    @Override
    public void SetVersion(int new_version)
    {
        this.version = new_version;
    }

    /**
     * Binds views, sets defaults and attaches every listener; runs once per onCreateView.
     */
    private void InitActivityFMRadio()
    {
        //Init Textview
        tv_channel = (TextView) view.findViewById(R.id.tv_channel);

        //Init Buttons
        button_channels = new double[BTN_COUNT];
        buttons = new Button[BTN_COUNT];
        btn_chosen = new Button(activity);
        // Defaults until the Update methods load device values: radio on, RDS off, standard band,
        // no slot chosen.
        chosen_number = NOT_CLICKED;
        toggle_fmradio = true;
        rds_level = 0;
        toggle_japan = false;
        sb_channel = (SeekBar)view.findViewById(R.id.sb_channel);

        //Find the channel buttons
        buttons[BTN_CH_1] = (Button)view.findViewById(R.id.btn_ch1);
        buttons[BTN_CH_2] = (Button)view.findViewById(R.id.btn_ch2);
        buttons[BTN_CH_3] = (Button)view.findViewById(R.id.btn_ch3);
        buttons[BTN_CH_4] = (Button)view.findViewById(R.id.btn_ch4);
        buttons[BTN_CH_5] = (Button)view.findViewById(R.id.btn_ch5);
        buttons[BTN_CH_6] = (Button)view.findViewById(R.id.btn_ch6);
        buttons[BTN_CURRENT_CHANNEL] = (Button)view.findViewById(R.id.btn_current_channel);

        //When the seekbar changes:
        sb_channel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                try
                {
                    // Progress p maps to base + p/2: on the standard band p = 9 gives 87.5 + 4.5 =
                    // 92.0, on the Japan band 76 + 4.5 = 80.5.
                    if(toggle_japan)
                    {
                        //starting at 76MHz, in 0.5MHz steps
                        ChangeChannel((progress / 2.0) + 76);
                        // With no slot chosen the index is -1; the write throws, and the empty
                        // catch ends the handler before changes_made is set.
                        button_channels[chosen_number] = (progress / 2.0) + 76;
                    }
                    else
                    {
                        //starting at 87.5MHz, in 0.5MHz steps
                        ChangeChannel((progress / 2.0) + 87.5);
                        button_channels[chosen_number] = (progress / 2.0) + 87.5;
                    }

                    // Also reached when ChangeChannel calls setProgress with a new value, which is
                    // why the slot handlers save and restore changes_made around ButtonClicked.
                    changes_made = true;
                }
                catch(Exception exc) { }
            }
        });

        //When the button is pressed
        buttons[BTN_CH_1].setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //when button is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // The selected image is set first; ButtonClicked then resets the previously
                    // chosen slot to its plain image.
                    buttons[BTN_CH_1].setBackgroundResource(R.mipmap.fm_ch1_selected);
                    // ButtonClicked moves the seekbar, whose listener sets changes_made; restoring
                    // it keeps a plain slot pick from counting as an edit.
                    boolean temp = changes_made;
                    ButtonClicked(BTN_CH_1);
                    changes_made = temp;
                }

                // Every event is consumed and only ACTION_DOWN acts, so the slot reacts on press,
                // not release.
                return true;
            }
        });

        buttons[BTN_CH_2].setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //when button is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // Same press-time pattern as slot 1, with slot 2's selected image.
                    buttons[BTN_CH_2].setBackgroundResource(R.mipmap.fm_ch2_selected);
                    boolean temp = changes_made;
                    ButtonClicked(BTN_CH_2);
                    changes_made = temp;
                }

                return true;
            }
        });

        buttons[BTN_CH_3].setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //when button is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttons[BTN_CH_3].setBackgroundResource(R.mipmap.fm_ch3_selected);
                    boolean temp = changes_made;
                    ButtonClicked(BTN_CH_3);
                    changes_made = temp;
                }

                return true;
            }
        });

        buttons[BTN_CH_4].setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //when button is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttons[BTN_CH_4].setBackgroundResource(R.mipmap.fm_ch4_selected);
                    boolean temp = changes_made;
                    ButtonClicked(BTN_CH_4);
                    changes_made = temp;
                }

                return true;
            }
        });

        buttons[BTN_CH_5].setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //when button is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttons[BTN_CH_5].setBackgroundResource(R.mipmap.fm_ch5_selected);
                    boolean temp = changes_made;
                    ButtonClicked(BTN_CH_5);
                    changes_made = temp;
                }

                return true;
            }
        });

        buttons[BTN_CH_6].setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                //when button is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    buttons[BTN_CH_6].setBackgroundResource(R.mipmap.fm_ch6_selected);
                    boolean temp = changes_made;
                    ButtonClicked(BTN_CH_6);
                    changes_made = temp;
                }

                return true;
            }
        });

        Button btn_next = (Button)view.findViewById(R.id.btn_next);
        // A touch listener, so stepping happens on press rather than after a full tap.
        btn_next.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Set for every touch event, including the release, before the action is checked.
                changes_made = true;

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // The Japan band stops near 90 only below version 11; from version 11 on, as
                    // on the standard band, the cap is 108.0.
                    if (toggle_japan && version < 11)
                    {
                        // Steps are allowed up to 89.9, so the highest reachable value is 90.0.
                        if (!(fm_channel > 89.9))
                        {
                            // Adds 0.1 MHz by scaling: 88.0 becomes 880, then 881, then 88.1.
                            fm_channel =  fm_channel * 10;
                            fm_channel = fm_channel + 1;
                            fm_channel= fm_channel / 10;
                            ChangeChannel(fm_channel);
                        }
                    }
                    else
                    {
                        if(!(fm_channel > 107.9))
                        {
                            fm_channel =  fm_channel * 10;
                            fm_channel = fm_channel + 1;
                            fm_channel= fm_channel / 10;
                            ChangeChannel(fm_channel);
                        }
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_UP)
                {

                }

                // Consuming the down event keeps the rest of the touch sequence coming to this
                // listener.
                return true;
            }
        });

        Button btn_previous = (Button)view.findViewById(R.id.btn_previous);
        // A click listener, so unlike next it steps once per completed tap.
        btn_previous.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changes_made = true;

                if (toggle_japan)
                {
                    // Stepping stops below 76.1, so 76.0 is the lowest value reached; the standard
                    // band's 87.6 check likewise stops at 87.5.
                    if(!(fm_channel < 76.1))
                    {
                        // Subtracts 0.1 the same way: 87.6 becomes 876, then 875, then 87.5.
                        fm_channel =  fm_channel * 10;
                        fm_channel = fm_channel - 1;
                        fm_channel= fm_channel / 10;
                        ChangeChannel(fm_channel);
                    }
                }
                else
                {
                    if (!(fm_channel < 87.6))
                    {
                        fm_channel = fm_channel * 10;
                        fm_channel = fm_channel - 1;
                        fm_channel = fm_channel / 10;
                        ChangeChannel(fm_channel);
                    }
                }
            }
        });

        Button btn_fmradio = (Button)view.findViewById(R.id.btn_fmradio);
        btn_fmradio.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (toggle_fmradio)
                {
                    toggle_fmradio = false;
                }
                else
                {
                    toggle_fmradio = true;
                }

                changes_made = true;
                // UpdateFMRadio stores the flag again and swaps the slider image to match.
                UpdateFMRadio(toggle_fmradio);
            }
        });

        Button btn_rds = (Button)view.findViewById(R.id.btn_rds);
        btn_rds.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                changes_made = true;

                // Wraps after 3; UpdateRDS then picks the matching label and colour.
                if(rds_level == 3)
                {
                    rds_level = 0;
                }
                else
                {
                    rds_level++;
                }

                UpdateRDS(rds_level);
            }
        });

        RelativeLayout relative_fm_save = (RelativeLayout)view.findViewById(R.id.relative_fm_save);
        relative_fm_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Sends at once, without the prompt that SaveItemsDialog shows.
                SaveItems();
            }
        });

        // Uses onClick, so this slot is selected on release, unlike the memory slots.
        buttons[BTN_CURRENT_CHANNEL].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Saved and restored for the same seekbar-listener reason as the memory slots.
                boolean temp = changes_made;
                ButtonClicked(BTN_CURRENT_CHANNEL);
                changes_made = temp;

                // Drawn after ButtonClicked, which on the first pick repaints this panel unselected.
                RelativeLayout relative_frequency = (RelativeLayout) FMRadioFragment.this.view.findViewById(R.id.relative_frequency);
                relative_frequency.setBackgroundResource(R.mipmap.fm_frequency_selected);
            }
        });
    }

    /**
     * Makes clicked_number the chosen slot, resets the previous slot's image, points btn_chosen at
     * the new button and applies its stored frequency; picking the slot already chosen does
     * nothing.
     */
    public void ButtonClicked(int clicked_number)
    {
        if(clicked_number != chosen_number)
        {
            // On the first pick chosen_number becomes the clicked slot before the switch, so the
            // switch resets the detached btn_chosen for slots 0 to 5, or the frequency panel for
            // slot 6, rather than an earlier choice.
            if(chosen_number == NOT_CLICKED)
            {
                chosen_number = clicked_number;
            }

            // The current-channel slot shows its selection on the relative_frequency panel, not on
            // its button, so that case repaints the panel.
            switch(chosen_number)
            {
                case BTN_CH_1:
                    btn_chosen.setBackgroundResource(R.mipmap.fm_ch1);
                    break;
                case BTN_CH_2:
                    btn_chosen.setBackgroundResource(R.mipmap.fm_ch2);
                    break;
                case BTN_CH_3:
                    btn_chosen.setBackgroundResource(R.mipmap.fm_ch3);
                    break;
                case BTN_CH_4:
                    btn_chosen.setBackgroundResource(R.mipmap.fm_ch4);
                    break;
                case BTN_CH_5:
                    btn_chosen.setBackgroundResource(R.mipmap.fm_ch5);
                    break;
                case BTN_CH_6:
                    btn_chosen.setBackgroundResource(R.mipmap.fm_ch6);
                    break;
                case BTN_CURRENT_CHANNEL:
                    RelativeLayout relative_frequency = (RelativeLayout) view.findViewById(R.id.relative_frequency);
                    relative_frequency.setBackgroundResource(R.mipmap.fm_frequency);
                    break;
            }
            chosen_number = clicked_number;
            btn_chosen = buttons[clicked_number];
            // A slot still at 0.0 takes the current fm_channel, which ChangeChannel then stores
            // into it.
            ChangeChannel(button_channels[clicked_number]);
        }
    }

    /**
     * Applies a frequency to the seekbar, fm_channel, the channel label, btn_chosen's text and the
     * chosen slot.
     */
    public void ChangeChannel(double channel)
    {
        //A channel of 0 keeps the current frequency
        if(channel == 0)
        {
            channel = fm_channel;
        }

        if(toggle_japan)
        {
            // The cast truncates to whole half-steps: 88.1 on the standard band gives (int)(1.2) =
            // 1, the 88.0 position, while the label still shows 88.1.
            sb_channel.setProgress((int)(2 * (channel - 76)));
        }
        else
        {
            sb_channel.setProgress((int)(2 * (channel - 87.5)));
        }

        // Assigned after setProgress, so if the seekbar listener re-entered with a half-step
        // value, the exact channel given here is what stays in fm_channel, the labels and the
        // slot.
        fm_channel = channel;
        tv_channel.setText(String.valueOf(channel));
        btn_chosen.setText(String.valueOf(channel));
        // Before any slot is chosen there is no slot to write.
        if(chosen_number != NOT_CLICKED)
        {
            button_channels[chosen_number] = channel;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state)
    {
        super.onSaveInstanceState(state);
        this.setUserVisibleHint(true);
    }

    /**
     * Sends every setting only while btController reports a connection; with no connection nothing
     * is sent and changes_made keeps its value, and any exception is swallowed.
     */
    @Override
    public void SaveItems()
    {
        try
        {
            if(activity.btController.isConnected)
            {
                boolean sent = true;

                // 10: FM Radio on/off
                BluetoothMessage message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_RADIO, this.toggle_fmradio);
                // The && short-circuits: after the first Send that returns false, none of the
                // later messages are sent and no feedback is shown.
                sent = sent && activity.btController.Send(message.GetMessage());

                // 12: RDS level
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.RDS, String.valueOf(this.rds_level));
                sent = sent && activity.btController.Send(message.GetMessage());

                // 13: Japan on/off
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.JAPAN, this.toggle_japan);
                sent = sent && activity.btController.Send(message.GetMessage());

                //Possible new channels
                String[] channels_for_send = new String[this.BTN_COUNT];

                // Encodes each slot as round(MHz × 100) in five digits; index 6 is the
                // current-channel slot, sent last.
                for(int i = 0; i < this.BTN_COUNT; i++)
                {
                    //Check to see if we have a value less than 100 [to see if the first char is 0]
                    if((button_channels[i] * 100) < 10000)
                    {
                        // For 88.1 this gives 8810, plus 10000 gives 18810, so value is "18810".
                        int temp = (int)Math.round((button_channels[i] * 10) * 10);
                        String value = String.valueOf(temp + 10000);
                        // substring(0, 0) is empty, so this is "0" plus value without its first
                        // digit: "18810" becomes "08810", and an unset 0.0 slot becomes "00000".
                        String newValue = value.substring(0, 0) + 0 + value.substring(1);
                        channels_for_send[i] = newValue;
                    }
                    else
                    {
                        // 101.5 gives 10150, already five digits.
                        int temp = (int)Math.round((button_channels[i] * 10) * 10);
                        channels_for_send[i] = String.valueOf(temp);
                    }
                }

                // 20: Memory Button 1
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_1, channels_for_send[0]);
                // Slots go out in index order, each with its own message key.
                sent = sent && activity.btController.Send(message.GetMessage());

                // 21: Memory Button 2
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_2, channels_for_send[1]);
                sent = sent && activity.btController.Send(message.GetMessage());

                // 22: Memory Button 3
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_3, channels_for_send[2]);
                sent = sent && activity.btController.Send(message.GetMessage());

                // 23: Memory Button 4
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_4, channels_for_send[3]);
                sent = sent && activity.btController.Send(message.GetMessage());

                // 24: Memory Button 5
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_5, channels_for_send[4]);
                sent = sent && activity.btController.Send(message.GetMessage());

                // 25: Memory Button 6
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_6, channels_for_send[5]);
                sent = sent && activity.btController.Send(message.GetMessage());

                // 26: Current Channel Button
                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CURRENT, channels_for_send[6]);
                sent = sent && activity.btController.Send(message.GetMessage());

                //Give the user some feedback that everything was OK
                if(sent)
                {
                    //sent!
                    Toast.makeText(activity.getApplicationContext(), translator.Saved(), Toast.LENGTH_SHORT).show();
                    // The vibrator comes from ContextGiver's app context, while the toast uses the
                    // activity's.
                    Vibrator vibrator = (Vibrator) ContextGiver.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(500);
                }

                //After all that, set the changes_made to false, because we've already saved!
                changes_made = false;
            }
        }
        catch(Exception exc)
        {

        }
    }

    /**
     * Prompts only when changes_made is set; show() returns at once, so the flag is cleared before
     * the user answers, whichever choice follows.
     */
    @Override
    public void SaveItemsDialog()
    {
        //If changes_made is true, we can show the dialog
        if(changes_made)
        {
            // Not cancelable, so the dialog closes only through one of its two buttons.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity).setCancelable(false);
            alert.setMessage(translator.DidChangesSave());
            alert.setPositiveButton(translator.DidChangesYes(), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    dialog.dismiss();
                    // SaveItems then shows its own toast if every message was sent.
                    SaveItems();

                }
            });

            // Sends nothing; the current values stay in the view and the flag stays cleared.
            alert.setNeutralButton(translator.DidChangesNo(), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    dialog.dismiss();
                }
            });

            //Show the dialog if the changes were made
            alert.show();
            //Set the changes_made back to false since we showed the dialog
            changes_made = false;
        }
    }

    /**
     * Red with the Off label at 0, green with the low, medium or high label at 1 to 3; any other
     * value changes only rds_level.
     */
    public void UpdateRDS(int value)
    {
        rds_level = value;
        Button btn_rds = (Button)view.findViewById(R.id.btn_rds);
        switch(rds_level)
        {
            case 0:
                btn_rds.setBackgroundResource(R.mipmap.app_red_button);
                btn_rds.setText(translator.Off());
                break;
            case 1:
                btn_rds.setBackgroundResource(R.mipmap.app_green_button);
                btn_rds.setText(translator.FMLow());
                break;
            case 2:
                btn_rds.setBackgroundResource(R.mipmap.app_green_button);
                btn_rds.setText(translator.FMMedium());
                break;
            case 3:
                btn_rds.setBackgroundResource(R.mipmap.app_green_button);
                btn_rds.setText(translator.FMHigh());
                break;
        }
    }

    /**
     * Sets the power flag and the matching on or off slider image, without touching changes_made.
     */
    public void UpdateFMRadio(boolean value)
    {
        //Update the toggle_fmradio variable
        toggle_fmradio = value;
        //Resource to the view's button
        Button btn_fmradio = (Button)view.findViewById(R.id.btn_fmradio);

        if(toggle_fmradio)
        {
            btn_fmradio.setBackgroundResource(R.mipmap.app_slider_on);
        }
        else
        {
            btn_fmradio.setBackgroundResource(R.mipmap.app_slider_off);
        }
    }

    /**
     * Loads a device frequency into one slot and its label, then refreshes the selection;
     * changes_made ends false because loaded values are not edits and the seekbar move may have
     * set it.
     */
    public void UpdateChannelButton(int active_number, double new_frequency)
    {
        button_channels[active_number] = new_frequency;
        buttons[active_number].setText(String.valueOf(new_frequency));

        // With nothing chosen yet, slot 1 gets its selected image and becomes chosen, and its
        // stored frequency is applied.
        if(chosen_number == NOT_CLICKED)
        {
            //if there is no number pressed, then press channel 1
            buttons[BTN_CH_1].setBackgroundResource(R.mipmap.fm_ch1_selected);
            ButtonClicked(BTN_CH_1);
        }
        else
        {
            //change the channel position
            ChangeChannel(button_channels[chosen_number]);
        }

        changes_made = false;
    }

    /**
     * Sets the band flag, the range labels and the seekbar maximum; it does not move the seekbar
     * or change fm_channel.
     */
    public void UpdateJapan(boolean value)
    {
        //Update the Japan toggle variable
        toggle_japan = value;
        //Update the Text View to match toggle_japan boolean
        if(value)
        {
            //Japan Frequency
            TextView tv = (TextView)view.findViewById(R.id.tv_left_frequency);
            tv.setText("76 MHz");

            tv = (TextView)view.findViewById(R.id.tv_right_frequency);
            tv.setText("90 MHz");
            // 27 half-steps above 76 end at 89.5.
            sb_channel.setMax(27);

            // From version 11 the Japan range reaches 76 + 64/2 = 108.
            if(version >= 11)
            {
                // tv still points at the right-hand label, so this replaces the "90 MHz" text.
                tv.setText("108 MHz");
                sb_channel.setMax(64);
            }
        }
        else
        {
            TextView tv = (TextView) view.findViewById(R.id.tv_left_frequency);
            tv.setText("88 MHz");

            tv = (TextView) view.findViewById(R.id.tv_right_frequency);
            tv.setText("108 MHz");
            // 42 half-steps above 87.5 end at 108.5.
            sb_channel.setMax(42);
        }
    }
}
