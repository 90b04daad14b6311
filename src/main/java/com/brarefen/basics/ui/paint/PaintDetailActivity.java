/*
 * Shows one saved painting and lets the user share its image file. The PaintInfo arrives as a
 * serializable extra and is copied into the view model on every onStart; onNewIntent swaps in the
 * new intent so the next onStart shows the new painting. Sharing reads the file path from that
 * view model field, so it needs initData to have run.
 */
package com.brarefen.basics.ui.paint;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityPaintDetailBinding;
import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.io.File;

public class PaintDetailActivity extends BaseActivity<ActivityPaintDetailBinding, BasePresenter> {

    public static final String INTENTKEY_PAINTINFO = "INTENTKEY_PAINTINFO";
    private ViewModelProvider viewModelProvider;
    private PaintDetailViewModel paintDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_paint_detail);
    }

    @Override
    public void initView() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        paintDetailViewModel = viewModelProvider.get(PaintDetailViewModel.class);
        binding.setViewModel(paintDetailViewModel);
        // Attaches a banner into the container view and records an activity stat event once, when
        // the view is set up.
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);

        VTBEventMgr.getInstance().statEventActivity(this);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back){
            onBackPressed();
        } else if (id == R.id.iv_share){
            // Sharing runs only from the eventFinish callback, after the stat event has completed.
            VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    shareImg();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        PaintInfo paintInfo = (PaintInfo) getIntent().getSerializableExtra(INTENTKEY_PAINTINFO);
        paintDetailViewModel.paintInfoObservableField.set(paintInfo);
    }

    private void shareImg() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        String path = paintDetailViewModel.paintInfoObservableField.get().getPath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri); // Uri 对应一个文件像 Uri uri = Uri.fromFile(file);
        intent.setType("image/*");
        // Any exception from starting the chooser is only printed, so a failure leaves the screen
        // as it is.
        try {
            startActivity(Intent.createChooser(intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
