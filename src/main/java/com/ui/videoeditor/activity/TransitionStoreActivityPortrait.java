package com.ui.videoeditor.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.TransitionListFragment;

/**
 * The transition store (portrait): hosts TransitionListFragment, which returns the picked
 * transition as RESULT_OK with the extras img_id (transition id) and img_path (its thumbnail). The
 * new editor opens it from the transition strip's "more" card under request 1011.
 */
public class TransitionStoreActivityPortrait extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.digitalmarketing.slideshowmaker.R.id.layoutFHostFragment);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(com.digitalmarketing.slideshowmaker.R.id.layoutFHostFragment, new TransitionListFragment(),
                            TransitionListFragment.class.getName())
                    .commit();
        }
    }
}
