/*
 * Base class for screens with a toolbar. onCreate runs the subclass hooks around layout inflation
 * and view binding, and gives the optional btnPro and btnBack buttons a TrimmerScreenClickListener
 * each, with index 0 or 1. onDestroy disposes the RxJava subscriptions collected in disposables.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

import com.digitalmarketing.slideshowmaker.R;

public abstract class BaseToolbarActivity extends BaseActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ImageView proButton;
    public ImageView backButton;

    /**
     * Final, so subclasses customize only through the hooks. initBeforeLayout runs before
     * setContentView. ButterKnife.bind must follow setContentView so the bound views exist.
     * initAfterViews runs last, once everything is bound. A layout without btnPro or btnBack gets
     * null from findViewById and skips that listener.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.initBeforeLayout();
        this.setContentView(this.getLayoutId());
        ButterKnife.bind(this);
        this.proButton = (ImageView) this.findViewById(R.id.btnPro);
        this.backButton = (ImageView) this.findViewById(R.id.btnBack);
        View button = this.proButton;
        if (button != null) {
            button.setOnClickListener(new TrimmerScreenClickListener(this, 0));
        }
        button = this.backButton;
        if (button != null) {
            button.setOnClickListener(new TrimmerScreenClickListener(this, 1));
        }
        this.initAfterViews();
    }

    /**
     * Disposing the composite cancels every subscription added to it. The isDisposed check makes a
     * repeat call return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CompositeDisposable disposables = this.disposables;
        if (disposables == null || disposables.isDisposed()) {
            return;
        }
        this.disposables.dispose();
    }

    /**
     * Consumes the Up (home) item by popping one fragment if the back stack has entries, otherwise
     * by normal back handling. Other items go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
        } else {
            this.onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract int getLayoutId();

    public abstract void initAfterViews();

    public abstract void initBeforeLayout();
}
