/*
 * Binds a row holding a horizontal RecyclerView of credential images, filled from the
 * CredentialsModel's list, with each CredentialModel handed to CredentialItemViewBinder.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.CredentialModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import me.drakeet.multitype.Items;

public class CredentialsViewBinder extends BaseItemViewBinder<CredentialsModel, RViewHolder> {
    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;

    public CredentialsViewBinder(LifecycleOwner lifecycleOwner, FragmentActivity activity) {
        this.lifecycleOwner=lifecycleOwner;
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_tcenter_credential_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CredentialsModel item) {
        RecyclerView subRv = holder.getView(R.id.rvCredential);
        // A new horizontal LinearLayoutManager, item list, adapter and inner binder are created on
        // every bind, so a recycled row drops whatever the previous row's inner list held.
        subRv.setLayoutManager(new LinearLayoutManager(holder.getContext(),LinearLayoutManager.HORIZONTAL,false));
        Items items = new Items(item.getList());
        RAdapter adapter=new RAdapter(items);
        // The inner binder gets the FragmentActivity, which it uses both for image loading and as
        // the lifecycle owner of its click subscriptions.
        adapter.register(CredentialModel.class,new CredentialItemViewBinder(activity));
        subRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
