/*
 * Fixes each screen's startup order: layout, view binding, view model, registration with the
 * activity stack, then initData, so initData can use bound views and mViewModel. The view model
 * class comes from the generic argument of the screen's direct superclass through createViewModel,
 * which the fragment base also calls. A SessionEvents object, not the activity itself, is
 * registered with EventBus only between onResume and onPause, so only the screen in front reacts
 * to login-expired and network events.
 */
package com.dalsadex.okwin.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsadex.okwin.callback.DialogDoubleListener;
import com.dalsadex.okwin.dialog.DialogManager;
import com.dalsadex.okwin.eventbus.EventBusDialog;
import com.dalsadex.okwin.ui.login.LoginActivity;
import com.dalsadex.okwin.utils.ActivityManager;
import com.dalsadex.okwin.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Screen base: sets the layout from getLayoutId(), binds its views, makes the view model named by
 * the type argument, then calls initData(). While resumed it answers the server's app-wide states:
 * an expired login (BaseEvent) and an unavailable network (EventBusDialog).
 */
public abstract class BaseVmActivity<VM extends BaseViewModel> extends AppCompatActivity {

    protected VM mViewModel;
    /**
     * One instance per activity, created with it; onResume registers it and onPause unregisters
     * it, keeping the pair balanced.
     */
    private final SessionEvents sessionEvents = new SessionEvents(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // NewInstanceFactory builds the view model through its no-argument constructor; the
        // provider keeps one instance per activity across configuration changes.
        mViewModel = createViewModel(this, new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()));
        ActivityManager.getAppManager().addActivity(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(sessionEvents);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(sessionEvents);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * The view model class is the type argument the screen gives its base class.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(Object owner, ViewModelProvider provider) {
        // Only the direct superclass is read. For class Home extends
        // BaseVmActivity<HomeViewModel>, argument 0 is HomeViewModel.class and the provider
        // returns that type. If the class's direct superclass has no type arguments, or the
        // argument is a type variable, null is returned and mViewModel stays null.
        Type type = owner.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (VM) provider.get((Class<VM>) argument);
            }
        }
        return null;
    }

    public static class SessionEvents {

        private final Activity activity;

        SessionEvents(Activity activity) {
            this.activity = activity;
        }

        /**
         * State 97: the stored login is no longer known, so back to login with the task cleared.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLoginExpired(BaseEvent event) {
            // The token is cleared before navigating, so the login screen starts with no stored
            // token.
            PreferenceUtil.remove("token");
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task and leaves the
            // login screen as its only one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }

        /**
         * State 98: the network-down dialog.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNetworkDown(EventBusDialog event) {
            // A false show flag does nothing; it does not close a dialog that is already open.
            if (event.show) {
                final DialogManager dialogManager = new DialogManager(activity);
                // Both callbacks dismiss the dialog through the same manager that showed it.
                dialogManager.showHttpDialog(new DialogDoubleListener<String>() {
                    @Override
                    public void clickListener(String s) {
                        dialogManager.getHttpDialog().dismiss();
                    }

                    @Override
                    public void close() {
                        dialogManager.getHttpDialog().dismiss();
                    }
                });
            }
        }
    }
}
