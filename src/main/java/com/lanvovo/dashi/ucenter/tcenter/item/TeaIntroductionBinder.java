/*
 * Binds a TeaIntroductionModel into a row showing introduction text and, when credentials exist, a
 * horizontal nested list of them. Each such bind builds a fresh RAdapter that registers a
 * CredentialItemViewBinder for CredentialModel entries, so the nested list is rebuilt rather than
 * updated. When the credentials wrapper is null or its list is empty, the title and nested list
 * are hidden and the adapter cleared, so a recycled row shows nothing from an earlier model.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import me.drakeet.multitype.ItemViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.model.CredentialModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import me.drakeet.multitype.Items;

public class TeaIntroductionBinder extends ItemViewBinder<TeaIntroductionModel, RViewHolder> {

    /**
     * Handed to each CredentialItemViewBinder created while binding.
     */
    private FragmentActivity activity;

    public TeaIntroductionBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.ucenter_tcenter_introduction_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull TeaIntroductionModel model) {
        holder.setText(R.id.uc_tea_center_tea_introduction, model.getIntroduce());
        TextView tvTitle = holder.findViewById(R.id.tv_credential_title);
        // The null check on the wrapper comes first so getList is only called on a present model.
        if(model.getCredentialsModel() != null && !ListUtils.isEmpty( model.getCredentialsModel().getList())) {
            RecyclerView rvCredential = holder.findViewById(R.id.rvCredential);
            tvTitle.setVisibility(View.VISIBLE);
            rvCredential.setVisibility(View.VISIBLE);
            //处理成就
            rvCredential.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
            Items items = new Items(model.getCredentialsModel().getList());
            RAdapter adapter = new RAdapter(items);
            // Only CredentialModel entries have a binder here, so the list is expected to hold
            // just that type.
            adapter.register(CredentialModel.class, new CredentialItemViewBinder(activity));
            rvCredential.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            RecyclerView rvCredential = holder.findViewById(R.id.rvCredential);
            tvTitle.setVisibility(View.GONE);
            rvCredential.setVisibility(View.GONE);
            // Clearing the adapter drops the credential items of the model previously bound to
            // this recycled view.
            rvCredential.setAdapter(null);
        }
    }
}
