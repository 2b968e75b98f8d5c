/*
 * Colour-selection panel. It shows a list of colours backed by a ColorAdapter filled from the
 * shared ArgChecks.colorList, plus a colour-picker button and, outside portrait, a cancel button.
 * onCreateView finds the views, onViewCreated wires listeners, adapter and layout orientation, and
 * onDestroyView undoes that wiring so the fragment keeps no view references. A picker click is
 * forwarded to colorListener, a cancel click pops the fragment manager's back stack, and the list
 * is refreshed from colorList when the fragment becomes user-visible.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

public class BackgroundColorFragment2 extends BaseFragment implements View.OnClickListener {
    public ImageView btnCancel;
    public ImageView btnColorPicker;
    public ColorAdapter colorAdapter;
    /**
     * Set from outside this class; onColorPickerClick is called only when it is non-null, and it
     * is cleared in both onDestroy and onDetach.
     */
    public PlayerControls colorListener;
    /**
     * Host activity captured in onAttach; it serves as the adapter's context and as the source of
     * the colours and orientation read in onViewCreated.
     */
    public Activity context;
    public RecyclerView listAllFont;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = this.hostActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Clicks on any view other than the two buttons do nothing.
        if (id != R.id.btnCancel) {
            if (id == R.id.btnColorPicker && this.colorListener != null) {
                this.colorListener.onColorPickerClick();
            }
        } else {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops only when the back stack has an entry; exceptions from the manager are
                // printed instead of escaping the click.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("color");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_color_fragment, viewGroup, false);
        this.listAllFont = (RecyclerView) inflate.findViewById(R.id.listAllFont);
        this.btnColorPicker = (ImageView) inflate.findViewById(R.id.btnColorPicker);
        // The cancel button is looked up only outside portrait, so btnCancel stays null in
        // portrait; onViewCreated applies the same test before wiring it.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            this.btnCancel = (ImageView) inflate.findViewById(R.id.btnCancel);
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.colorListener != null) {
            this.colorListener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter and click listeners removes the views' references to the adapter
        // and to this fragment before the fields are set to null.
        RecyclerView recyclerView = this.listAllFont;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.listAllFont = null;
        }
        ImageView imageView = this.btnColorPicker;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.btnColorPicker = null;
        }
        ImageView imageView2 = this.btnCancel;
        if (imageView2 != null) {
            imageView2.setOnClickListener(null);
            this.btnCancel = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.colorListener != null) {
            this.colorListener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must use the same orientation test as onCreateView; otherwise btnCancel is null here and
        // the call throws NullPointerException.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            this.btnCancel.setOnClickListener(this);
        }
        this.btnColorPicker.setOnClickListener(this);
        // The adapter gets a Navigator for this fragment and two colours read from the host
        // activity's resources.
        this.colorAdapter = new ColorAdapter(this.context, new Navigator(this), ContextCompat.getColor(this.context, 17170445), ContextCompat.getColor(this.context, R.color.color_dark));
        this.colorAdapter.setColors(ArgChecks.colorList);
        this.colorAdapter.setColors(ArgChecks.colorList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // horizontal list in portrait, vertical list in landscape
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        this.listAllFont.setLayoutManager(linearLayoutManager);
        this.listAllFont.setAdapter(this.colorAdapter);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Only becoming visible triggers a refresh; being hidden does nothing more.
        if (z) {
            refreshColors();
        }
    }

    /**
     * Reloads the shared ArgChecks.colorList and redraws. Errors are printed, not thrown.
     */
    public final void refreshColors() {
        try {
            // Before onViewCreated or after onDestroyView the adapter is null and the refresh is
            // skipped.
            if (this.colorAdapter != null) {
                this.colorAdapter.setColors(ArgChecks.colorList);
                this.colorAdapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /** Closes this panel (pops it off the back stack), as after a colour was chosen in the picker. */
    public final void closeFragment() {
        try {
            FragmentManager fragmentManager = getFragmentManager();
            // Unlike the cancel click, this pops immediately, so the fragment is removed before
            // the method returns.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
