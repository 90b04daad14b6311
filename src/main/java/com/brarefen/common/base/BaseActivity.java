/*
 * Base for screens that use a data-bound layout. onCreate here only records the context; the
 * subclass must call setDataBindingLayout itself, and only after that call is binding set and
 * initView and bindEvent run. The activity also owns one reusable loading dialog and helpers that
 * start other screens or show toasts.
 */
package com.brarefen.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Binds the screen's layout, then runs initView and bindEvent. Layout views with
 * android:onClick="onClickCallback" reach onClickCallback.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {

    /**
     * Null until setDataBindingLayout runs.
     */
    protected B binding;
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        // With a lifecycle owner set, LiveData used in the layout's bindings updates the views.
        binding.setLifecycleOwner(this);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    public void skipAct(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtras(bundle));
    }

    public void showLoadingDialog() {
        // The dialog is created on first show and reused afterwards. Because it cannot be
        // cancelled, it stays up until hideLoadingDialog is called.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Calling hide before any show does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }
}
