// Stand-in for XPopup (com.lxj:xpopup, not served by Maven): XPopup.Builder gathers the options of
// one popup (touch outside/back to dismiss, shadow, anchor view, offsets, sizes, callback) and hands
// them to the popup it shows: a custom BasePopupView subclass, or a built-in confirm, loading, list
// or image-viewer popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder popupWidth(int width) {
            popupInfo.popupWidth = width;
            return this;
        }

        public Builder popupHeight(int height) {
            popupInfo.popupHeight = height;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback xPopupCallback) {
            popupInfo.xPopupCallback = xPopupCallback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, cancelBtnText,
                    confirmBtnText, confirmListener, cancelListener, isHideCancel);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context, 0).setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            CenterListPopupView popupView = new CenterListPopupView(context, title, data, selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView popupView = new BottomListPopupView(context, title, data, selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView popupView = new AttachListPopupView(context, data, iconIds, selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, srcView, url, imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
