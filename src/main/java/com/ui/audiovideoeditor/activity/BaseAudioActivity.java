/*
 * Hosts a toolbar with back and pro buttons above a content area. On a fresh start it adds a
 * content fragment into that area, chosen by the intent's "EXTRA_FRAGMENT_SIGNUP" extra.
 * onSaveInstanceState writes the "isStateSaved" flag, and onCreate reads it back to skip the add
 * after recreation. The soft keyboard is hidden before the screen is destroyed and before back
 * navigation.
 */
package com.ui.audiovideoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.MusicOptionsFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseAudioActivity extends BaseActivity
{
    public RelativeLayout toolBar;
    public TextView txtToolBarTitle;
    public ImageView btnBack;
    public ImageView btnPro;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.obaudiopicker_activity_base);

        // The flag is true only when the bundle was produced by onSaveInstanceState below, which
        // always writes it; a first launch has a null bundle and keeps false.
        boolean isStateSaved = false;
        if (savedInstanceState != null)
        {
            isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        }

        toolBar = (RelativeLayout) findViewById(R.id.toolBar);
        btnBack = (ImageView) findViewById(R.id.btnBack);
        btnPro = (ImageView) findViewById(R.id.btnPro);
        txtToolBarTitle = (TextView) findViewById(R.id.txtToolBarTitle);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Opens BaseFragmentActivity with selector 4 in the same extra key, but only while this
        // activity is still alive.
        btnPro.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ActivityUtils.isContextAlive(BaseAudioActivity.this))
                {
                    Intent intSignUpFriDetailActivity = new Intent(BaseAudioActivity.this, BaseFragmentActivity.class);
                    intSignUpFriDetailActivity.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intSignUpFriDetailActivity);
                }
            }
        });

        Fragment contentFragment = null;
        // Only the value 1 picks a fragment; a missing extra reads as 0, so any other value leaves
        // the content area empty and no transaction runs.
        if (getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0) == 1)
        {
            contentFragment = new MusicOptionsFragment();
        }

        if (contentFragment != null && !isStateSaved)
        {
            // The caller's nested "bundle" extra becomes the fragment's arguments; if the extra is
            // absent the arguments are null.
            contentFragment.setArguments(getIntent().getBundleExtra("bundle"));
            // The fragment's class name serves as its tag in the host layout.
            String fragmentTag = contentFragment.getClass().getName();

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            // 在 activity 启动时添加默认 fragment
            transaction.add(R.id.layoutFHostFragment, contentFragment, fragmentTag);
            // The add runs only on a fresh onCreate; on recreation the restored fragment is kept.
            transaction.commit();
        }
    }


    public void hideKeyboard()
    {
        // getSystemService may return null, so the hide call is guarded.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null)
        {
            // The decor view's window token lets the keyboard be hidden no matter which child view
            // currently has focus.
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean isDestroyed()
    {
        return super.isDestroyed();
    }

    @Override
    public void onDestroy()
    {
        // Called before super.onDestroy, while the window and its token still exist.
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first so it does not linger over the previous screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

        // Written before super so the flag is stored in the same bundle that onCreate receives on
        // recreation.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);
    }
}
