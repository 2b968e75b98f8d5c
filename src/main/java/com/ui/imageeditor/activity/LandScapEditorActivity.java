/*
 * Hosts one EditorFragment2, which gets the launching intent's "bundle" extra as arguments and is
 * tagged with its class name. Activity results and back presses are forwarded to it by looking up
 * that tag.
 */
package com.ui.imageeditor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.digitalmarketing.slideshowmaker.R;

import unnamed.BaseActivity;
import unnamed.EditorFragment2;

public class LandScapEditorActivity extends BaseActivity {

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // If no fragment carries the tag, the result stops at the base activity.
        EditorFragment2 editorFragment = (EditorFragment2) getSupportFragmentManager().findFragmentByTag(EditorFragment2.class.getName());
        if (editorFragment != null) {
            editorFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, the default back handling does not run here; the fragment alone
        // reacts, and with no fragment the press is ignored.
        EditorFragment2 editorFragment = (EditorFragment2) getSupportFragmentManager().findFragmentByTag(EditorFragment2.class.getName());
        if (editorFragment != null) {
            editorFragment.onBackPress();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        // Checking by tag instead of by saved state means a fragment restored after recreation is
        // reused, and a second copy is not added on top of it.
        if (getSupportFragmentManager().findFragmentByTag(EditorFragment2.class.getName()) != null) {
            return;
        }
        Fragment editorFragment = new EditorFragment2();
        editorFragment.setArguments(extras);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransactionBuilder = supportFragmentManager.beginTransaction();
        fragmentTransactionBuilder.add(R.id.layoutFHostFragment, editorFragment, EditorFragment2.class.getName());
        fragmentTransactionBuilder.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
