package com.dalsadex.okwin.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsadex.okwin.utils.ActivityManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Screen base: sets the layout from getLayoutId(), binds its views, makes the view model named by
 * the type argument, then calls initData().
 */
public abstract class BaseVmActivity<VM extends BaseViewModel> extends AppCompatActivity {

    protected VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mViewModel = createViewModel(this, new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()));
        ActivityManager.getAppManager().addActivity(this);
        initData();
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
        Type type = owner.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (VM) provider.get((Class<VM>) argument);
            }
        }
        return null;
    }
}
