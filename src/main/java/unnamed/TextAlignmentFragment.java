/*
 * Shows a toolbar of text-format buttons and forwards each click to the PlayerControls listener,
 * which is assigned through its public field. Views are looked up in onCreateView, get this
 * fragment as click listener in onViewCreated, and are unhooked and dropped in onDestroyView. The
 * activity and listener references are cleared in both onDetach and onDestroy. A cancel button
 * that pops the back stack exists only outside portrait orientation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.digitalmarketing.slideshowmaker.R;

public class TextAlignmentFragment extends BaseFragment implements View.OnClickListener {
    public ImageView centerAlignButton;
    public ImageView leftAlignButton;
    public ImageView rightAlignButton;
    public ImageView underlineButton;
    public ImageView upperCaseButton;
    public ImageView lowerCaseButton;
    public ImageView titleCaseButton;
    public ImageView cancelButton;
    /**
     * Null-checked before every call, so clicks before assignment or after onDetach/onDestroy do
     * nothing.
     */
    public PlayerControls listener;
    public Activity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the host activity that BaseFragment keeps.
        activity = hostActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                try {
                    // Pops this fragment's back stack synchronously when it has entries. Otherwise
                    // only the child manager's count is read. Throwables, such as an
                    // IllegalStateException from popping after state is saved, are printed instead
                    // of crashing.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case R.id.btnCenterAlignment:
                if (listener != null) {
                    // Alignment codes used: left 1, center 2, right 3.
                    listener.setAlignment(2);
                }
                return;
            case R.id.btnLeftAlignment:
                if (listener != null) {
                    listener.setAlignment(1);
                }
                return;
            case R.id.btnLowerCase:
                if (listener != null) {
                    listener.toLowerCase();
                }
                return;
            case R.id.btnRightAlignment:
                if (listener != null) {
                    listener.setAlignment(3);
                }
                return;
            case R.id.btnTitleCase:
                if (listener != null) {
                    listener.toTitleCase();
                }
                return;
            case R.id.btnUnderline:
                if (listener != null) {
                    // Passes the opposite of the global ArgChecks.isUnderline flag, e.g. false
                    // sends true, so repeated clicks toggle only if that flag tracks the current
                    // state.
                    listener.setUnderline(!ArgChecks.isUnderline);
                }
                return;
            case R.id.btnUpperCase:
                if (listener != null) {
                    listener.toUpperCase();
                }
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boolean underlineEnabled = args.getBoolean("underline");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.text_alignment_fragment, container, false);
        leftAlignButton = (ImageView) view.findViewById(R.id.btnLeftAlignment);
        centerAlignButton = (ImageView) view.findViewById(R.id.btnCenterAlignment);
        rightAlignButton = (ImageView) view.findViewById(R.id.btnRightAlignment);
        underlineButton = (ImageView) view.findViewById(R.id.btnUnderline);
        upperCaseButton = (ImageView) view.findViewById(R.id.btnUpperCase);
        lowerCaseButton = (ImageView) view.findViewById(R.id.btnLowerCase);
        titleCaseButton = (ImageView) view.findViewById(R.id.btnTitleCase);

        // The cancel button is bound only in other orientations, and
        // onViewCreated must keep the same test or it dereferences null.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach both clear these references; whichever runs second finds them
        // already null.
        if (activity != null) {
            activity = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // Removes click listeners and drops view references so nothing outlives the view. Each
        // field is null-checked, because cancelButton stays null in portrait.
        super.onDestroyView();
        if (leftAlignButton != null) {
            leftAlignButton.setOnClickListener(null);
            leftAlignButton = null;
        }
        if (centerAlignButton != null) {
            centerAlignButton.setOnClickListener(null);
            centerAlignButton = null;
        }
        if (rightAlignButton != null) {
            rightAlignButton.setOnClickListener(null);
            rightAlignButton = null;
        }
        if (underlineButton != null) {
            underlineButton.setOnClickListener(null);
            underlineButton = null;
        }
        if (upperCaseButton != null) {
            upperCaseButton.setOnClickListener(null);
            upperCaseButton = null;
        }
        if (lowerCaseButton != null) {
            lowerCaseButton.setOnClickListener(null);
            lowerCaseButton = null;
        }
        if (titleCaseButton != null) {
            titleCaseButton.setOnClickListener(null);
            titleCaseButton = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the seven buttons bound in onCreateView exist in the layout; a missing id would
        // throw here.
        leftAlignButton.setOnClickListener(this);
        centerAlignButton.setOnClickListener(this);
        rightAlignButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        upperCaseButton.setOnClickListener(this);
        lowerCaseButton.setOnClickListener(this);
        titleCaseButton.setOnClickListener(this);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            cancelButton.setOnClickListener(this);
        }
    }
}
