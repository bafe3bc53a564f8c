/*
 * Action for TarotLauncher with two paths. execute hands the tarot items straight to the selection
 * listener. showDialog hides the component's panels and opens a pay dialog for the same items. The
 * optional callback runs when that dialog is dismissed.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.content.DialogInterface;

import com.lanvovo.dashi.live.tarot.TarotLauncher;
import com.lanvovo.dashi.live.tarot.TarotPayDialog;
import com.talvavan.lingjidashi.base.lib.listener.callback.OnItemsSelectListener;
import com.talvavan.lingjidashi.base.lib.listener.callback.SimpleCallback;

import java.util.List;

class TarotDialogAction implements TarotLauncher.Action {

    final ViewComponent component;

    final OnItemsSelectListener selectListener;
    final List items;
    final SimpleCallback callback;

    TarotDialogAction(ViewComponent component, OnItemsSelectListener selectListener, List items,
                      SimpleCallback callback) {
        this.component = component;
        this.selectListener = selectListener;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void execute() {
        if (selectListener != null) {
            // The same items list passed to the constructor is forwarded; a null listener makes
            // execute do nothing.
            selectListener.onItemsSelected(items);
        }
    }

    @Override
    public void showDialog() {
        component.hidePanels();
        TarotPayDialog tarotPayDialog = new TarotPayDialog(
                component.getActivity(),
                component.getLifecycleOwner());
        tarotPayDialog.setItems(items);
        tarotPayDialog.show();
        // The callback runs on every dismissal of the dialog, however it closes, and is skipped
        // when null.
        tarotPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });
    }
}
