package com.zenlanor.bajlauncher.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.zenlanor.bajlauncher.R;

/**
 * Base page that inflates a shared frame with an icon, a title and a content stub; subclasses
 * supply the three resource ids.
 */
public abstract class PageFragment extends Fragment implements PageLifecycle {
    @Nullable protected PageRegistry listener;
    private boolean  isCurrentPage = false;

    /**
     * Returns this so a page can be attached and used in one expression; the held registry is
     * unregistered again in onDestroy.
     */
    @Override public final PageLifecycle attachListener(final PageRegistry listener) {
        this.listener = listener;
        return this;
    }

    @Override @CallSuper public void onPageShown() {
    }

    @Override @CallSuper public void onPageHidden() {
    }

    @Override @CallSuper public void onPageSelected() {
    }

    @Override @CallSuper public void onPageDeselected() {
    }

    /**
     * @return The icon to place at the top of the page when it is viewed.
     */
    protected int getIconResId() {
        // Subclasses must override this, because 0 is not a valid drawable id for the title icon.
        return 0;
    }

    /**
     * @return The title to place at the top of the page.
     */
    protected int getTitleResId() {
        // Subclasses must override this, because 0 is not a valid string id for the title.
        return 0;
    }

    /**
     * @return The layout to be inflated into the content section.
     */
    protected int getLayoutResId() {
        // Subclasses must override this, because 0 is not a valid layout id for the content stub.
        return 0;
    }

    @Override @CallSuper public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Only an "is_current_page" argument set to true marks the starting page; missing
            // arguments leave the flag false.
            if (bundle.getBoolean("is_current_page")) {
                this.isCurrentPage = true;
            }
        }
    }

    @CallSuper @Override public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the main layout.
        final View view = inflater.inflate(R.layout.info_layout_common_panel, container, false);

        // Set the title.
        final TextView title = (TextView) view.findViewById(R.id.info_common_logo);
        // The icon is drawn above the title text at its intrinsic size.
        title.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(getIconResId()), null, null);
        title.setText(getTitleResId());

        // Inflate the content view.
        final ViewStub contentStub = (ViewStub) view.findViewById(R.id.info_stub_panel);
        contentStub.setLayoutResource(getLayoutResId());
        // A stub inflates only once, so each call to onCreateView inflates a fresh frame.
        contentStub.inflate();

        return view;
    }

    /**
     * Unregisters before the fragment is torn down, so the registry stops sending events to this
     * page.
     */
    @CallSuper @Override public void onDestroy() {
        if (listener != null) {
            listener.unregister(this);
        }
        super.onDestroy();
    }

    @Override @CallSuper public void onResume() {
        super.onResume();
        // The page that starts out current is shown once, after it has resumed.
        if (isCurrentPage){
            // Cleared first so later resumes do not fire onPageShown again.
            isCurrentPage = false;
            // Posted rather than called directly, so onPageShown runs after onResume and the
            // current main-thread message have finished.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ShowPageTask(this));
        }
    }
}
