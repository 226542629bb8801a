/*
 * Playback tab controller whose content is the view passed in; in the constructor it attaches
 * listeners to its buttons by resource ID through the parent class's helpers. The first row and
 * the two volume buttons use defineButtonContinuouslySendingListener, while the second row and the
 * four bottom-line buttons use defineOnClickListener.
 */
package com.samsung.newremoteTV.model.controllers;

import android.view.View;
import android.view.ViewGroup;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.model.IActionProvider;
import com.samsung.newremoteTV.model.SettingsProvider;

public class PlaybackController extends TabController {

    public PlaybackController (ViewGroup actionBar, View view, EventProvider eventProvider, IActionProvider actionProvider,
                               GestureProvider gestureprovider, SettingsProvider settingsProvider) {
        super(actionBar, view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        // Listeners are attached once, as soon as the parent constructor has stored the view.
        setButtonsListeners();
    }

    @Override
    public View createTabContent(String tag) {
        // The same prebuilt view is returned whatever the tag.
        return _view;
    }

    public void setButtonsListeners() {
        defineButtonContinuouslySendingListener(R.id.playback_tab_playback_1_1_holder);
        defineButtonContinuouslySendingListener(R.id.playback_tab_playback_1_2_holder);
        defineButtonContinuouslySendingListener(R.id.playback_tab_playback_1_3_holder);
        defineButtonContinuouslySendingListener(R.id.playback_tab_playback_1_4_holder);

        defineOnClickListener(R.id.playback_tab_playback_2_1_holder);
        defineOnClickListener(R.id.playback_tab_playback_2_2_holder);
        defineOnClickListener(R.id.playback_tab_playback_2_3_holder);
        defineOnClickListener(R.id.playback_tab_playback_2_4_holder);

        defineOnClickListener(R.id.full_c_bottom_line_1);
        defineOnClickListener(R.id.full_c_bottom_line_2);
        defineOnClickListener(R.id.full_c_bottom_line_3);
        defineOnClickListener(R.id.full_c_bottom_line_4);

        defineButtonContinuouslySendingListener(R.id.btn_vol_up);
        defineButtonContinuouslySendingListener(R.id.btn_vol_down);
    }
}
