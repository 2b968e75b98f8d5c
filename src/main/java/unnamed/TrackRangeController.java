/*
 * Turns a pair of percentage positions from a range control into absolute start and end times for
 * one of two audio tracks of a MixAudioFragment, stores them on the host and shows them formatted.
 * The track number fixed at construction selects the first track's fields (floor1, ceiling1,
 * start_time_value1, end_time_value1) for 0 and the second track's fields for any other value.
 * Each change pauses both static players, mixMedia1 and mixMedia2, and resets the play button.
 * When mode is 2, the controller also sizes the preview seek bar from both tracks' stored ranges
 * and seeks both players to their starts. If both ranges are at least 1000 long, it then toggles
 * playback and calls seekUpdation. Because the stored ranges live on the host, a change on one
 * track is combined with the other track's last stored range.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

public final class TrackRangeController implements IntTripleListener {

    /**
     * Fixed at construction: 0 routes updates to applyTrack1Range, and every other value routes
     * them to the second-track code in onValuesChanged.
     */
    public final int track;
    /**
     * Results of the last update: rangeSize is ceiling minus floor, and startValue is the absolute
     * start position.
     */
    public double rangeSize;
    public double startValue;
    /**
     * Holds the absolute end position (floor plus endPercent of rangeSize), not the length of the
     * range.
     */
    public double rangeLength;
    public final MixAudioFragment host;

    public TrackRangeController(final MixAudioFragment h, final int i) {
        track = i;
        host = h;
    }

    /**
     * startPercent and endPercent are scaled as percentages of the track's floor-to-ceiling span.
     * Nothing clamps them, so values outside 0 to 100 give times outside that span. The mode value
     * matters only when it equals 2.
     */
    @Override
    public final void onValuesChanged(final int startPercent, final int endPercent, final int mode) {
        switch (track) {
            case 0:
                applyTrack1Range(startPercent, endPercent, mode);
                break;
            default:
                // The whole second-track path sits inside this try, so any exception, including
                // one from a null field, is printed and the remaining steps are skipped.
                try {
                    // rangeSize is a double, so dividing by 100 keeps fractions. Example: floor2
                    // 1000 and ceiling2 11000 give rangeSize 10000, so startPercent 20 gives
                    // startValue 3000 and endPercent 80 gives 9000.
                    rangeSize = host.ceiling2 - host.floor2;
                    startValue = host.floor2 + (rangeSize / 100) * startPercent;
                    rangeLength = host.floor2 + (rangeSize / 100) * endPercent;
                    // These values are stored on the host because the mode-2 logic in both
                    // branches reads both tracks' values from there.
                    host.start_time_value2 = startValue;
                    host.end_time_value2 = rangeLength;
                    // The cast truncates toward zero before formatting, so 3000.7 is shown as
                    // 3000.
                    host.start_time2.setText(PermissionHelper.formatDuration((int)(startValue)));
                    host.endTime2.setText(PermissionHelper.formatDuration((int)(rangeLength)));

                    try {
                        // Any change to either range pauses whichever players exist and are
                        // playing. Null players are skipped, and player errors are printed so the
                        // update continues.
                        if (MixAudioFragment.mixMedia1 != null && MixAudioFragment.mixMedia1.isPlaying()) {
                            MixAudioFragment.mixMedia1.pause();
                        }
                        if (MixAudioFragment.mixMedia2 != null && MixAudioFragment.mixMedia2.isPlaying()) {
                            MixAudioFragment.mixMedia2.pause();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    // The play icon matches the paused state just set, whether or not mode 2
                    // restarts playback later.
                    host.btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);

                    // Only mode 2 goes on to rebuild the preview; for any other mode the update
                    // ends after pausing.
                    if (mode == 2) {

                        String duration = host.mix_according_duration;

                        // The comparison ignores case, so "Shortest" also matches; any other value
                        // takes the longer-range branch below.
                        if (host.mix_according_duration.equalsIgnoreCase("shortest")) {
                            // In shortest mode the seek bar spans the shorter of the two ranges.
                            // Example: track one from 3000 to 9000 (6000) and track two from 1000
                            // to 5000 (4000) give a maximum of 4000. Equal lengths use track
                            // two's.
                            if (host.end_time_value1 - host.start_time_value1 >= host.end_time_value2 - host.start_time_value2) {

                                Double ef = host.end_time_value1;
                                Double ws = host.start_time_value1;
                                Double endd = host.end_time_value2;
                                Double wss = host.start_time_value2;
                                double f = host.end_time_value1 - host.start_time_value1;

                                double fi = host.end_time_value2 - host.start_time_value2;

                                host.mixplayer_seekbar.setMax((int) (host.end_time_value2 - host.start_time_value2));

                                host.mixplayer_seekbar.setMax((int) (host.end_time_value2 - host.start_time_value2));

                                // The preview restarts from zero: progress is reset, the start
                                // label shows the start_duration string and the end label shows
                                // the chosen span formatted.
                                host.mixplayer_seekbar.setProgress(0);

                                host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                                host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value2
                                        - host.start_time_value2)));

                            } else {
                                host.mixplayer_seekbar.setMax((int) (host.end_time_value1 - host.start_time_value1));
                                host.mixplayer_seekbar.setProgress(0);
                                host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                                host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value1
                                        - host.start_time_value1)));
                            }
                        } else {
                            // Otherwise the seek bar spans the longer range, so the same example
                            // gives a maximum of 6000.
                            if (host.end_time_value1 - host.start_time_value1 >= host.end_time_value2 - host.start_time_value2) {

                                host.mixplayer_seekbar.setMax((int) (host.end_time_value1
                                        - host.start_time_value1));

                                host.mixplayer_seekbar.setProgress(0);

                                host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                                host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value1
                                        - host.start_time_value1)));

                            } else {
                                host.mixplayer_seekbar.setMax((int) (host.end_time_value2
                                        - host.start_time_value2));

                                host.mixplayer_seekbar.setProgress(0);

                                host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                                host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value2
                                        - host.start_time_value2)));
                            }

                        }

                        // Pending posts of host.run are removed from manage_mix_preview before the
                        // players are repositioned. seekUpdation is called only after playback is
                        // toggled.
                        host.manage_mix_preview.removeCallbacks(host.run);

                        try {

                            if (MixAudioFragment.mixMedia2 != null) {
                                // Each player moves to its own track's stored start, truncated to
                                // int, so the unchanged track also restarts at its last stored
                                // position.
                                MixAudioFragment.mixMedia2.seekTo((int) (host.start_time_value2 - 0));
                            }

                            if (MixAudioFragment.mixMedia1 != null) {
                                MixAudioFragment.mixMedia1.seekTo((int) (host.start_time_value1 - 0));
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        // Both ranges must span at least 1000. The first track is checked first,
                        // and only one alert is shown. Example: start 2000 and end 2800 give 800,
                        // so the alert appears and the players stay paused at their starts.
                        if (host.end_time_value1 - host.start_time_value1 < 1000) {
                            host.showAlert((host.getString(R.string.selected_duration_very_less)), host.getString(R.string.alert));
                        } else if (host.end_time_value2 - host.start_time_value2 < 1000) {
                            host.showAlert((host.getString(R.string.selected_duration_very_less)), host.getString(R.string.alert));
                        } else {

                            try {

                                // Each player was paused above, so unless that pause failed, this
                                // toggle starts it.
                                if (MixAudioFragment.mixMedia1 != null) {
                                    if (MixAudioFragment.mixMedia1.isPlaying()) {
                                        MixAudioFragment.mixMedia1.pause();
                                    } else {
                                        MixAudioFragment.mixMedia1.start();
                                    }
                                }
                                if (MixAudioFragment.mixMedia2 != null) {
                                    if (MixAudioFragment.mixMedia2.isPlaying()) {
                                        MixAudioFragment.mixMedia2.pause();
                                    } else {
                                        MixAudioFragment.mixMedia2.start();
                                    }
                                }

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            host.seekUpdation();

                            // The icon is updated only when both players exist; otherwise it keeps
                            // the play icon set earlier.
                            if (MixAudioFragment.mixMedia1 != null && MixAudioFragment.mixMedia2 != null) {
                                if (MixAudioFragment.mixMedia1.isPlaying() || MixAudioFragment.mixMedia2.isPlaying()) {
                                    host.btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
                                } else {
                                    host.btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                                }
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
        }

    }

    /**
     * Runs the same steps as the second-track path but on the first track's fields, with three
     * differences. There is no enclosing try, so exceptions outside the inner blocks reach the
     * caller. mixMedia1 is repositioned first. The icon is updated inside the try, before
     * seekUpdation.
     */
    private void applyTrack1Range(final int startPercent, final int endPercent, final int mode) {
        // Uses the same scaling as the second track. Example: floor1 0 and ceiling1 20000 with
        // percentages 25 and 75 give 5000 and 15000.
        rangeSize = host.ceiling1 - host.floor1;
        startValue = host.floor1 + (rangeSize / 100) * startPercent;
        rangeLength = host.floor1 + (rangeSize / 100) * endPercent;

        // These values are written to the host for the mode-2 logic, which compares both tracks'
        // stored ranges.
        host.start_time_value1 = startValue;
        host.end_time_value1 = rangeLength;

        host.start_time1.setText(PermissionHelper.formatDuration((int)(startValue)));
        host.endTime1.setText(PermissionHelper.formatDuration((int)(rangeLength)));

        try {
            if (MixAudioFragment.mixMedia1 != null && MixAudioFragment.mixMedia1.isPlaying()) {
                MixAudioFragment.mixMedia1.pause();
            }
            if (MixAudioFragment.mixMedia2 != null && MixAudioFragment.mixMedia2.isPlaying()) {
                MixAudioFragment.mixMedia2.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        host.btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);

        if (mode == 2) {

            String duration = host.mix_according_duration;

            // As on the second-track path, "shortest" picks the shorter range for the seek bar,
            // and any other value picks the longer.
            if (host.mix_according_duration.equalsIgnoreCase("shortest")) {
                if (host.end_time_value1 - host.start_time_value1 >= host.end_time_value2 - host.start_time_value2) {

                    Double ef = host.end_time_value1;
                    Double ws = host.start_time_value1;
                    Double endd = host.end_time_value2;
                    Double wss = host.start_time_value2;
                    double f = host.end_time_value1 - host.start_time_value1;

                    double fi = host.end_time_value2 - host.start_time_value2;


                    host.mixplayer_seekbar.setMax((int) (host.end_time_value2 - host.start_time_value2));

                    host.mixplayer_seekbar.setProgress(0);

                    host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                    host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value2
                            - host.start_time_value2)));

                } else {
                    host.mixplayer_seekbar.setMax((int) (host.end_time_value1 - host.start_time_value1));
                    host.mixplayer_seekbar.setProgress(0);
                    host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                    host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value1
                            - host.start_time_value1)));
                }
            } else {
                if (host.end_time_value1 - host.start_time_value1 >= host.end_time_value2 - host.start_time_value2) {

                    host.mixplayer_seekbar.setMax((int) (host.end_time_value1
                            - host.start_time_value1));

                    host.mixplayer_seekbar.setProgress(0);

                    host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                    host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value1
                            - host.start_time_value1)));

                } else {
                    host.mixplayer_seekbar.setMax((int) (host.end_time_value2
                            - host.start_time_value2));

                    host.mixplayer_seekbar.setProgress(0);

                    host.mixPlayerStartTime.setText(host.getString(R.string.start_duration));

                    host.mixPlayerEndTime.setText(PermissionHelper.formatDuration((int) (host.end_time_value2
                            - host.start_time_value2)));
                }

            }

            // Pending host.run posts are removed before seeking, as on the second-track path.
            host.manage_mix_preview.removeCallbacks(host.run);

            try {

                if (MixAudioFragment.mixMedia1 != null) {
                    MixAudioFragment.mixMedia1.seekTo((int) (host.start_time_value1 - 0));
                }
                if (MixAudioFragment.mixMedia2 != null) {
                    MixAudioFragment.mixMedia2.seekTo((int) (host.start_time_value2 - 0));
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The same minimum-length rule applies: a range under 1000 on either track shows the
            // alert and skips playback and seekUpdation.
            if (host.end_time_value1 - host.start_time_value1 < 1000) {
                host.showAlert((host.getString(R.string.selected_duration_very_less)), host.getString(R.string.alert));
            } else if (host.end_time_value2 - host.start_time_value2 < 1000) {
                host.showAlert((host.getString(R.string.selected_duration_very_less)), host.getString(R.string.alert));
            } else {

                try {

                    if (MixAudioFragment.mixMedia1 != null) {
                        if (MixAudioFragment.mixMedia1.isPlaying()) {
                            MixAudioFragment.mixMedia1.pause();
                        } else {
                            MixAudioFragment.mixMedia1.start();
                        }
                    }
                    if (MixAudioFragment.mixMedia2 != null) {
                        if (MixAudioFragment.mixMedia2.isPlaying()) {
                            MixAudioFragment.mixMedia2.pause();
                        } else {
                            MixAudioFragment.mixMedia2.start();
                        }
                    }
                    // This runs inside the try, so an exception while setting the icon is printed
                    // rather than thrown.
                    if (MixAudioFragment.mixMedia1 != null && MixAudioFragment.mixMedia2 != null) {
                        if (MixAudioFragment.mixMedia1.isPlaying() || MixAudioFragment.mixMedia2.isPlaying()) {
                            host.btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
                        } else {
                            host.btnPlayPause.setImageResource(R.drawable.ic_transition_play_black);
                        }
                    }


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Reached after the toggle and the icon update, and only when both ranges passed
                // the length check.
                host.seekUpdation();
            }
        }
    }
}
