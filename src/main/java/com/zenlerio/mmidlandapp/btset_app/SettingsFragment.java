/*
 * Keeps a local copy of each device setting, lets buttons toggle or cycle it, and on save sends
 * the whole set to the connected device as a chain of SET messages. Each setting has a pair of
 * methods: UpdateX stores a value and calls UpdateXInView, which redraws only that button from the
 * field, so click handlers and other callers share one path. The version field decides which rows
 * exist and how many AGC levels there are, and isOld switches AGC between on/off and multi-level.
 * Clicks set changes_made, which SaveItemsDialog reads; SetActivity assigns the translator that
 * onCreateView uses for every label.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.ContextGiver;
import com.belvotec.classes.activities.BluetoothBaseActivity;

/**
 * Settings page whose fields outlive its view: onCreateView inflates a new layout each time and
 * redraws every button from the values already held here.
 */
public class SettingsFragment extends BTSettingsFragment
{
    /**
     * Drawn as On/Off, or as Public/Private when version is 13, and sent as BACKGROUND_MODE.
     */
    private boolean toggle_background_mode;
    /**
     * Only changes the slider image of its button; sent as WIRED_CONNECTION_IN_BACKGROUND.
     */
    private boolean toggle_wired_connection_in_background;
    private boolean toggle_a2dp_priority;
    /**
     * VOX sensitivity 0..4, where 0 means off; the sensitivity button cycles it and it is sent as
     * VOX_LEVEL.
     */
    private int vox_level;
    /**
     * VOX mode: 0 off, 1 intercom off with phone on, 2 on, as drawn by UpdateVoxInView; it is
     * forced to 0 whenever vox_level is 0.
     */
    private int vox;
    /**
     * AGC level: 0 or 1 while isOld, otherwise 0..5 from version 11 and 0..4 below it, as drawn by
     * UpdateAgcSensitivityInView.
     */
    public int agc_level;
    /**
     * Bike profile 0..3 (naked, sport, touring, passenger), sent only together with a non-zero
     * multi-level AGC.
     */
    private int bike_level;
    /**
     * Stop-light level 0..3, used only from version 11.
     */
    private int stoplight_level;
    /**
     * True means AGC is handled as a two-state on/off value; only UpdateAgcSensitivity with isOld
     * false clears it.
     */
    public boolean isOld;
    /**
     * Remembers the VOX mode held before sensitivity wrapped to off, so that it can be restored
     * when sensitivity comes back on.
     */
    private int last_vox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_settings, container, false);
        // Reset on every view creation, so AGC is treated as two-state until a multi-level value
        // is reported again through UpdateAgcSensitivity.
        isOld = true;
        // Listeners are attached before any value is drawn; they only change fields and redraw, so
        // the order against UpdateViewDetails does not matter.
        this.InitActivitySettings();
        UpdateViewDetails();

        // Below version 8 the AGC and bike rows are removed and their labels blanked; from 8 on,
        // UpdateAgcSensitivityInView decides the bike row's visibility instead.
        if (version < 8)
        {
            Button btn_agc = (Button) view.findViewById(R.id.btn_agc);
            btn_agc.setVisibility(View.GONE);
            ImageView iv_agc = (ImageView) view.findViewById(R.id.iv_agc);
            iv_agc.setVisibility(View.GONE);
            TextView tv_details_agc = (TextView) view.findViewById(R.id.tv_details_agc);
            tv_details_agc.setText("");
            Button btn_bike = (Button) view.findViewById(R.id.btn_bike);
            btn_bike.setVisibility(View.GONE);
            ImageView iv_bike = (ImageView) view.findViewById(R.id.iv_bike);
            iv_bike.setVisibility(View.GONE);
            TextView tv_details_bike = (TextView) view.findViewById(R.id.tv_details_bike);
            tv_details_bike.setText("");
        }
        // The stop-light row only exists from version 11, matching the version check in SaveItems.
        if(version < 11){
            Button btn_stoplight = (Button) view.findViewById(R.id.btn_stoplight);
            btn_stoplight.setVisibility(View.GONE);
            ImageView iv_stoplight = (ImageView) view.findViewById(R.id.iv_stoplight);
            iv_stoplight.setVisibility(View.GONE);
            TextView tv_details_stoplight = (TextView) view.findViewById(R.id.tv_details_stoplight);
            tv_details_stoplight.setText("");
        }
        // Redraws every row from the current fields; UpdateVoxInView may also reset vox to 0 here
        // when vox_level is 0.
        UpdateA2DPInView();
        UpdateAgcSensitivityInView();
        UpdateBackgroundModeInView();
        UpdateVoxSensitivityInView();
        UpdateVoxInView();
        UpdateWiredConnectionInBackgroundInView();
        UpdateStopLightInView();

        return view;
    }

    @Override
    public void SetActivity(BluetoothBaseActivity activity)
    {
        this.activity = activity;
        changes_made = false;
        translator = Translator.GetInstance();
    }

    @Override
    public void SetVersion(int version)
    {
        this.version = version;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Marks the fragment as visible to the user each time its state is saved.
        this.setUserVisibleHint(true);
    }

    @Override
    public void UpdateViewDetails()
    {
        // Sets the translated label text for each row; unlike the UpdateXInView methods this runs
        // outside a try block, so a null translator or missing view would throw here.
        TextView tvVox = (TextView) view.findViewById(R.id.tv_details_vox);
        tvVox.setText(translator.VOX());
        TextView tvVoxSensitivity = (TextView) view.findViewById(R.id.tv_details_vox_sensitivity);
        tvVoxSensitivity.setText(translator.VoxSensitivity());
        TextView tvWiredConnection = (TextView) view.findViewById(R.id.tv_details_wired_connection);
        tvWiredConnection.setText(translator.WiredConnectionInBackground());
        TextView tvA2dp = (TextView) view.findViewById(R.id.tv_details_a2dp);
        tvA2dp.setText(translator.A2DPPriority());
        TextView tvBackgroundMode = (TextView) view.findViewById(R.id.tv_details_background_mode);
        tvBackgroundMode.setText(translator.BackgroundMode());

        // AGC and bike labels are only written where those rows exist; for older versions
        // onCreateView leaves them blank.
        if (version >= 8)
        {
            TextView tvAgc = (TextView) view.findViewById(R.id.tv_details_agc);
            tvAgc.setText(translator.AGC());

            TextView tvBike = (TextView) view.findViewById(R.id.tv_details_bike);
            tvBike.setText(translator.Bike());
        }

        if(version >= 11){
            TextView tvStoplight = (TextView) view.findViewById(R.id.tv_details_stoplight);
            tvStoplight.setText(translator.StopLight());
        }

        // The save label belongs to relative_settings_save, whose click runs SaveItems.
        TextView tvSettingsSave = (TextView) view.findViewById(R.id.tv_settings_save);
        tvSettingsSave.setText(translator.Save());
    }

    private void InitActivitySettings()
    {
        Button btn_a2dp_priority = (Button) view.findViewById(R.id.btn_a2dp_priority);
        btn_a2dp_priority.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changes_made = true;
                toggle_a2dp_priority = !toggle_a2dp_priority;
                UpdateA2DP(toggle_a2dp_priority);
            }
        });

        Button btn_wired_connection = (Button) view.findViewById(R.id.btn_wired_connection);
        btn_wired_connection.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changes_made = true;
                toggle_wired_connection_in_background = !toggle_wired_connection_in_background;
                UpdateWiredConnectionInBackground(toggle_wired_connection_in_background);
            }
        });

        // Cycles sensitivity 0→1→2→3→4→0; leaving or entering 0 also switches the VOX mode off or
        // back on.
        Button btn_vox_sensitivity = (Button) view.findViewById(R.id.btn_vox_sensitivity);
        btn_vox_sensitivity.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changes_made = true;
                switch (vox_level)
                {
                    // vox_level is set to 1 before UpdateVox runs, so UpdateVoxInView draws the
                    // restored mode instead of forcing it to 0. With last_vox 2 the mode comes
                    // back as On; with last_vox 0 it starts at 1.
                    case 0:
                        vox_level = 1;
                        if (last_vox == 0)
                        {
                            last_vox = 1;
                        }
                        UpdateVox(last_vox);
                        break;
                    case 1:
                        vox_level = 2;
                        break;
                    case 2:
                        vox_level = 3;
                        break;
                    case 3:
                        vox_level = 4;
                        break;
                    case 4:
                        // vox_level becomes 0 first, so the UpdateVox call below draws the
                        // disabled Off button.
                        vox_level = 0;
                        //Disable the VOX completely
                        last_vox = vox;
                        vox = 0;
                        UpdateVox(vox);
                        break;
                }
                // Only the sensitivity button is redrawn here; the VOX button was redrawn above in
                // the two cases that change it.
                UpdateVoxSensitivity(vox_level);
            }
        });

        Button btn_vox = (Button) view.findViewById(R.id.btn_vox);
        btn_vox.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The VOX button does nothing while sensitivity is off. Otherwise it swaps 1 and
                // 2; a vox of 0 is left as is but still counts as a change.
                if (vox_level != 0)
                {
                    changes_made = true;
                    switch (vox)
                    {
                        case 1:
                            vox = 2;
                            break;
                        case 2:
                            vox = 1;
                            break;
                    }
                    UpdateVox(vox);
                }
            }
        });

        Button btn_background_mode = (Button) view.findViewById(R.id.btn_background_mode);
        btn_background_mode.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changes_made = true;
                toggle_background_mode = !toggle_background_mode;
                UpdateBackgroundMode(toggle_background_mode);
            }
        });
        // Old devices only toggle AGC on/off; newer ones cycle through levels
        Button btn_agc = (Button) view.findViewById(R.id.btn_agc);
        btn_agc.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changes_made = true;
                if (isOld)
                {
                    // In two-state mode any level other than 1 turns AGC on, so the value only
                    // ever alternates between 0 and 1.
                    if (agc_level == 1)
                    {
                        agc_level = 0;
                    } else
                    {
                        agc_level = 1;
                    }
                    UpdateAgcSensitivity(agc_level, true);
                } else
                {

                    // Version 11 and later have levels 0..5, older ones 0..4; the top level wraps
                    // back to 0, e.g. version 10 at level 4 goes to 0.
                    if (version >= 11)
                    {
                        if (agc_level >= 5)
                        {
                            agc_level = 0;
                        } else
                        {
                            agc_level += 1;
                        }
                    } else
                    {
                        if (agc_level >= 4)
                        {
                            agc_level = 0;
                        } else
                        {
                            agc_level += 1;
                        }
                    }

                    // Passing false keeps the device in multi-level mode and, through
                    // UpdateAgcSensitivityInView, shows or hides the bike row for the new level.
                    UpdateAgcSensitivity(agc_level, false);
                }
            }
        });

        Button btn_bike = (Button) view.findViewById(R.id.btn_bike);
        btn_bike.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                changes_made = true;
                // Cycles 0→1→2→3→0.
                if (bike_level == 3)
                {
                    bike_level = 0;
                } else
                {
                    bike_level += 1;
                }
                UpdateBike(bike_level);
            }
        });

        Button btn_stoplight = (Button) view.findViewById(R.id.btn_stoplight);
        btn_stoplight.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                changes_made = true;
                // Cycles 0→1→2→3→0, the same range UpdateStopLightInView draws.
                if(stoplight_level == 3){
                    stoplight_level = 0;
                }else{
                    stoplight_level++;
                }
                UpdateStopLightLevel(stoplight_level);
            }
        });

        RelativeLayout relative_settings_save = (RelativeLayout) view.findViewById(R.id.relative_settings_save);
        relative_settings_save.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                SaveItems();
            }
        });
    }

    @Override
    public void SaveItems()
    {
        boolean didChangesSend;
        try
        {
            if (activity.btController.isConnected)
            {
                // Starts true so that the first message is actually sent.
                didChangesSend = true;
                BluetoothMessage message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.A2DP_PRIORITY, toggle_a2dp_priority);
                if (didChangesSend && activity.btController.Send(message.GetMessage()))
                {
                    didChangesSend = true;
                } else
                {
                    didChangesSend = false;
                }

                // VOX mode is only sent when on, shifted down by one: mode 1 is sent as "0" and
                // mode 2 as "1"; with vox 0 nothing is sent for it.
                if(vox > 0){
                    BluetoothMessage message4 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.VOX, "" + (vox - 1));
                    if (didChangesSend && activity.btController.Send(message4.GetMessage()))
                    {
                        didChangesSend = true;
                    } else
                    {
                        didChangesSend = false;
                    }
                }

                message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.WIRED_CONNECTION_IN_BACKGROUND, toggle_wired_connection_in_background);
                if (didChangesSend && activity.btController.Send(message.GetMessage()))
                {
                    didChangesSend = true;
                } else
                {
                    didChangesSend = false;
                }

                // Sensitivity is sent as its plain 0..4 value, so sending 0 here is how VOX is
                // switched off on the device.
                BluetoothMessage message2 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.VOX_LEVEL, "" + vox_level);
                if (didChangesSend && activity.btController.Send(message2.GetMessage()))
                {
                    didChangesSend = true;
                } else
                {
                    didChangesSend = false;
                }

                BluetoothMessage message3 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.BACKGROUND_MODE, toggle_background_mode);
                if (didChangesSend && activity.btController.Send(message3.GetMessage()))
                {
                    didChangesSend = true;
                } else
                {
                    didChangesSend = false;
                }

                if (version > 7)
                {
                    // The on/off message collapses every non-zero level to 1, e.g. level 3 is sent
                    // as "1"; the level itself follows in the next message.
                    int tempAgc = agc_level >= 1 ? 1 : 0;
                    BluetoothMessage message4 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.AGC, "" + tempAgc);
                    if (didChangesSend && activity.btController.Send(message4.GetMessage()))
                    {
                        didChangesSend = true;
                    } else
                    {
                        didChangesSend = false;
                    }

                    // Level and bike profile go in one message built with the version, and only
                    // for a multi-level device with AGC on; in two-state mode the on/off message
                    // above is all that is sent.
                    if (agc_level != 0 && !isOld)
                    {
                        BluetoothMessage message5 = new BluetoothMessage(agc_level, bike_level, version);
                        if (didChangesSend && activity.btController.Send(message5.GetMessage()))
                        {
                            didChangesSend = true;
                        } else
                        {
                            didChangesSend = false;
                        }
                    }
                }

                // Same version bound as the stop-light row in onCreateView.
                if(version >= 11){
                    BluetoothMessage message5 = new BluetoothMessage(stoplight_level);
                    if (didChangesSend && activity.btController.Send(message5.GetMessage()))
                    {
                        didChangesSend = true;
                    } else
                    {
                        didChangesSend = false;
                    }
                }

                // The toast and a 500 ms vibration confirm the save only when every message in the
                // chain was sent.
                if (didChangesSend)
                {
                    Toast.makeText(activity.getApplicationContext(), translator.Saved(), Toast.LENGTH_SHORT).show();
                    ((Vibrator) ContextGiver.getAppContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
                }
                // Cleared whenever the device was connected, even if a send failed, so
                // SaveItemsDialog will not ask again for the same edits.
                changes_made = false;
            }
        } catch (Exception e)
        {
        }
    }

    @Override
    public void SaveItemsDialog()
    {
        // Asks only when a click changed something since the last save; with no changes it does
        // nothing.
        if (changes_made)
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            // Not cancelable, so the dialog closes only through Yes or No.
            alert.setCancelable(false);
            alert.setMessage(translator.DidChangesSave());

            alert.setPositiveButton(translator.DidChangesYes(), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    dialog.dismiss();
                    // SaveItems sends the current fields whatever changes_made holds, so the flag
                    // being cleared below does not stop this save.
                    SaveItems();
                }
            });

            alert.setNeutralButton(translator.DidChangesNo(), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    dialog.dismiss();
                }
            });
            alert.show();
            // Cleared as soon as the dialog is shown, before the user answers, so choosing No also
            // discards the pending-change flag.
            changes_made = false;
        }
    }

    /**
     * Stores the level and redraws only the sensitivity button; the VOX button is not redrawn, so
     * a call that moves to or from 0 leaves it as last drawn.
     */
    public void UpdateVoxSensitivity(int vox_level_setting)
    {
        vox_level = vox_level_setting;
        UpdateVoxSensitivityInView();
    }

    public void UpdateVoxSensitivityInView()
    {
        try
        {
            Button btn_vox_sensitivity = (Button) view.findViewById(R.id.btn_vox_sensitivity);
            // Values outside 0..4 leave the button as it was. Exceptions, such as from a null view
            // before onCreateView, are swallowed; the field keeps the value and the next
            // onCreateView draws it.
            switch (vox_level)
            {
                case 0:
                    btn_vox_sensitivity.setEnabled(true);
                    btn_vox_sensitivity.setBackgroundResource(R.mipmap.app_red_button);
                    btn_vox_sensitivity.setText(translator.Off());
                    break;
                case 1:
                    btn_vox_sensitivity.setEnabled(true);
                    btn_vox_sensitivity.setBackgroundResource(R.mipmap.app_green_button);
                    btn_vox_sensitivity.setText(translator.SettingsVeryLow());
                    break;
                case 2:
                    btn_vox_sensitivity.setEnabled(true);
                    btn_vox_sensitivity.setBackgroundResource(R.mipmap.app_green_button);
                    btn_vox_sensitivity.setText(translator.SettingsLow());
                    break;
                case 3:
                    btn_vox_sensitivity.setEnabled(true);
                    btn_vox_sensitivity.setBackgroundResource(R.mipmap.app_green_button);
                    btn_vox_sensitivity.setText(translator.SettingsMedium());
                    break;
                case 4:
                    btn_vox_sensitivity.setEnabled(true);
                    btn_vox_sensitivity.setBackgroundResource(R.mipmap.app_green_button);
                    btn_vox_sensitivity.setText(translator.SettingsHigh());
                    break;
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * The isOld parameter shadows the field: false switches the fragment to multi-level mode,
     * while true never switches it back. Below version 8 the call is ignored and the level is not
     * stored.
     */
    public void UpdateAgcSensitivity(int agc_level, boolean isOld)
    {
        if (version >= 8)
        {
            if (!isOld)
            { // Once a multi-level value is reported, the device is treated as new
                this.isOld = false;
            }
            this.agc_level = agc_level;
            UpdateAgcSensitivityInView();
        }
    }

    private void UpdateAgcSensitivityInView()
    {
        try
        {
            if (version >= 8)
            {
                Button btn_agc = (Button) this.view.findViewById(R.id.btn_agc);
                // In two-state mode only 0 and 1 are drawn; a larger level leaves the button text
                // unchanged.
                if (isOld)
                {
                    switch (agc_level)
                    {
                        case 0:
                            btn_agc.setBackgroundResource(R.mipmap.app_red_button);
                            btn_agc.setText(translator.Off());
                            break;
                        case 1:
                            btn_agc.setBackgroundResource(R.mipmap.app_green_button);
                            btn_agc.setText(translator.AGCOn());
                            break;
                    }
                } else
                {
                    switch (agc_level)
                    {
                        case 0:
                            btn_agc.setBackgroundResource(R.mipmap.app_red_button);
                            btn_agc.setText(translator.Off());
                            break;
                        case 1:
                            btn_agc.setBackgroundResource(R.mipmap.app_green_button);
                            btn_agc.setText(translator.AGCVeryLow());
                            break;
                        case 2:
                            btn_agc.setBackgroundResource(R.mipmap.app_green_button);
                            btn_agc.setText(translator.AGCSettingsLow());
                            break;
                        case 3:
                            btn_agc.setBackgroundResource(R.mipmap.app_green_button);
                            btn_agc.setText(translator.AGCSettingsMedium());
                            break;
                        case 4:
                            btn_agc.setBackgroundResource(R.mipmap.app_green_button);
                            btn_agc.setText(translator.AGCSettingsHigh());
                            break;
                        case 5:
                            btn_agc.setBackgroundResource(R.mipmap.app_green_button);
                            btn_agc.setText(translator.SettingsVeryHigh());
                            break;
                    }
                }

                // The bike row is shown only for a multi-level device with AGC on, matching the
                // condition under which SaveItems sends the bike profile; otherwise it is hidden
                // and its label blanked.
                if (agc_level != 0 && !isOld)
                {
                    Button btn_bike = (Button) this.view.findViewById(R.id.btn_bike);
                    btn_bike.setVisibility(View.VISIBLE);
                    ImageView iv_bike = (ImageView) this.view.findViewById(R.id.iv_bike);
                    iv_bike.setVisibility(View.VISIBLE);
                    TextView tv_details_bike = (TextView) this.view.findViewById(R.id.tv_details_bike);
                    tv_details_bike.setText(translator.Bike());
                    UpdateBikeInView();
                } else
                {
                    Button btn_bike = (Button) this.view.findViewById(R.id.btn_bike);
                    btn_bike.setVisibility(View.GONE);
                    ImageView iv_bike = (ImageView) this.view.findViewById(R.id.iv_bike);
                    iv_bike.setVisibility(View.GONE);
                    TextView tv_details_bike = (TextView) this.view.findViewById(R.id.tv_details_bike);
                    tv_details_bike.setText("");
                }
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Stores the profile and redraws the bike button, even while that button is hidden.
     */
    public void UpdateBike(int bike)
    {
        this.bike_level = bike;
        UpdateBikeInView();
    }

    public void UpdateBikeInView()
    {
        try
        {
            Button btn_bike = (Button) view.findViewById(R.id.btn_bike);
            // Profiles outside 0..3 leave the button unchanged; every profile is drawn green since
            // none of them means off.
            switch (bike_level)
            {
                case 0:
                    btn_bike.setEnabled(true);
                    btn_bike.setBackgroundResource(R.mipmap.app_green_button);
                    btn_bike.setText(translator.Naked());
                    break;
                case 1:
                    btn_bike.setEnabled(true);
                    btn_bike.setBackgroundResource(R.mipmap.app_green_button);
                    btn_bike.setText(translator.Sport());
                    break;
                case 2:
                    btn_bike.setEnabled(true);
                    btn_bike.setBackgroundResource(R.mipmap.app_green_button);
                    btn_bike.setText(translator.Touring());
                    break;
                case 3:
                    btn_bike.setEnabled(true);
                    btn_bike.setBackgroundResource(R.mipmap.app_green_button);
                    btn_bike.setText(translator.Passenger());
                    break;
            }
        } catch (Exception e)
        {
        }
    }


    /**
     * Stores the level and redraws; the parameter shadows the field of the same name.
     */
    public void UpdateStopLightLevel(int stoplight_level)
    {
        this.stoplight_level = stoplight_level;
        UpdateStopLightInView();
    }

    public void UpdateStopLightInView()
    {
        try
        {
            Button btn_stoplight = (Button) view.findViewById(R.id.btn_stoplight);
            // Level 0 is drawn red as Off, levels 1..3 green as low, medium and high; other values
            // leave the button unchanged.
            switch (stoplight_level)
            {
                case 0:
                    btn_stoplight.setEnabled(true);
                    btn_stoplight.setBackgroundResource(R.mipmap.app_red_button);
                    btn_stoplight.setText(translator.Off());
                    break;
                case 1:
                    btn_stoplight.setEnabled(true);
                    btn_stoplight.setBackgroundResource(R.mipmap.app_green_button);
                    btn_stoplight.setText(translator.SettingsLow());
                    break;
                case 2:
                    btn_stoplight.setEnabled(true);
                    btn_stoplight.setBackgroundResource(R.mipmap.app_green_button);
                    btn_stoplight.setText(translator.SettingsMedium());
                    break;
                case 3:
                    btn_stoplight.setEnabled(true);
                    btn_stoplight.setBackgroundResource(R.mipmap.app_green_button);
                    btn_stoplight.setText(translator.SettingsHigh());
                    break;
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Stores the mode, but UpdateVoxInView overrides it to 0 whenever sensitivity is off.
     */
    public void UpdateVox(int vox)
    {
        this.vox = vox;
        UpdateVoxInView();
    }

    public void UpdateVoxInView()
    {
        try
        {
            Button btn_vox = (Button) view.findViewById(R.id.btn_vox);
            // With sensitivity off the button is drawn disabled and vox is forced to 0, which also
            // makes SaveItems skip the VOX message.
            if (vox_level == 0)
            {
                btn_vox.setBackgroundResource(R.mipmap.app_disabled_button);
                btn_vox.setText(translator.Off());
                vox = 0;
            } else
            {
                // Only modes 1 and 2 are drawn; any other value leaves the button as it was.
                switch (vox)
                {
                    case 1:
                        btn_vox.setBackgroundResource(R.mipmap.app_green_button);
                        btn_vox.setText(translator.IntercomOffPhoneOn());
                        break;
                    case 2:
                        btn_vox.setBackgroundResource(R.mipmap.app_green_button);
                        btn_vox.setText(translator.On());
                        break;
                }
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Stores the flag and redraws; nothing here sets changes_made, only the click handler does.
     */
    public void UpdateBackgroundMode(boolean background_mode)
    {
        this.toggle_background_mode = background_mode;
        UpdateBackgroundModeInView();
    }

    public void UpdateBackgroundModeInView()
    {
        try
        {
            Button btn_background_mode = (Button) view.findViewById(R.id.btn_background_mode);
            // On version 13 the same flag is shown as Public when true and Private when false,
            // both green; other versions show On in green or Off in red.
            if (version == 13)
            {
                if (toggle_background_mode)
                {
                    btn_background_mode.setBackgroundResource(R.mipmap.app_green_button);
                    btn_background_mode.setText(translator.Public());
                } else
                {
                    btn_background_mode.setBackgroundResource(R.mipmap.app_green_button);
                    btn_background_mode.setText(translator.Private());
                }
            } else
            {
                if (toggle_background_mode)
                {
                    btn_background_mode.setBackgroundResource(R.mipmap.app_green_button);
                    btn_background_mode.setText(translator.On());
                } else
                {
                    btn_background_mode.setBackgroundResource(R.mipmap.app_red_button);
                    btn_background_mode.setText(translator.Off());
                }
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Stores the flag and redraws the slider image; this button shows no text.
     */
    public void UpdateWiredConnectionInBackground(boolean wired_connection_background)
    {
        this.toggle_wired_connection_in_background = wired_connection_background;
        UpdateWiredConnectionInBackgroundInView();
    }

    public void UpdateWiredConnectionInBackgroundInView()
    {
        try
        {
            Button btn_wired_connection = (Button) view.findViewById(R.id.btn_wired_connection);
            // Only the background image changes: the on or off slider.
            if (toggle_wired_connection_in_background)
            {
                btn_wired_connection.setBackgroundResource(R.mipmap.app_slider_on);
            } else
            {
                btn_wired_connection.setBackgroundResource(R.mipmap.app_slider_off);
            }
        } catch (Exception e)
        {
        }
    }


    /**
     * Stores the flag and redraws the slider image; this is also the path the A2DP click handler
     * uses after flipping the flag.
     */
    public void UpdateA2DP(boolean a2dp)
    {
        this.toggle_a2dp_priority = a2dp;
        UpdateA2DPInView();
    }

    public void UpdateA2DPInView()
    {
        try
        {
            Button btn_a2dp_priority = (Button) view.findViewById(R.id.btn_a2dp_priority);
            // Only the on or off slider image shows this setting; the button has no text.
            if (toggle_a2dp_priority)
            {
                btn_a2dp_priority.setBackgroundResource(R.mipmap.app_slider_on);
            } else
            {
                btn_a2dp_priority.setBackgroundResource(R.mipmap.app_slider_off);
            }
        } catch (Exception e)
        {
        }
    }
}
