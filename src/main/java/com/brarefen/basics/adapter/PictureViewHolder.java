package com.brarefen.basics.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;

/**
 * One cell of a picture grid (item_picture). Bound to an item's manage flags, its check mark
 * shows in manage mode, selected while the item is checked, and follows later changes of them.
 */
public class PictureViewHolder extends RecyclerView.ViewHolder {

    public final ImageView ivPic;
    private final ImageView ivCheck;
    private ObservableBoolean showManage;
    private ObservableBoolean checked;
    private final Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showManageState();
        }
    };

    public PictureViewHolder(View itemView) {
        super(itemView);
        ivPic = itemView.findViewById(R.id.iv_pic);
        ivCheck = itemView.findViewById(R.id.iv_check);
    }

    public void bindManage(ObservableBoolean showManage, ObservableBoolean checked) {
        if (this.showManage != null) {
            this.showManage.removeOnPropertyChangedCallback(refresh);
            this.checked.removeOnPropertyChangedCallback(refresh);
        }
        this.showManage = showManage;
        this.checked = checked;
        showManage.addOnPropertyChangedCallback(refresh);
        checked.addOnPropertyChangedCallback(refresh);
        showManageState();
    }

    private void showManageState() {
        ivCheck.setVisibility(showManage.get() ? View.VISIBLE : View.GONE);
        ivCheck.setSelected(checked.get());
    }
}
