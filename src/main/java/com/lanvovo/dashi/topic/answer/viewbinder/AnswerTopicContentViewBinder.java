/*
 * Renders an answer's HTML body as one list row: the binder handles String items, inflates a
 * layout holding a WebView, and on each bind loads the string into that WebView as HTML.
 */
package com.lanvovo.dashi.topic.answer.viewbinder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanvovo.dashi.topic.R;

import me.drakeet.multitype.ItemViewBinder;

public class AnswerTopicContentViewBinder extends ItemViewBinder<String, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
        // The cast holds because onCreateViewHolder always returns this binder's own ViewHolder.
        loadContent((ViewHolder) holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView itself
        // adds the row.
        View itemRoot = inflater.inflate(R.layout.topic_answer_detail_answer_content_item, parent, false);
        return new ViewHolder(itemRoot);
    }

    /**
     * Both the default text encoding and the loaded data's encoding are set to UTF-8, so non-ASCII
     * answer text is decoded the same way.
     */
    protected void loadContent(@NonNull ViewHolder holder, @NonNull String item) {
        holder.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The base URL and history URL are null, so any relative links or resources in the HTML
        // have no base to resolve against.
        holder.webView.loadDataWithBaseURL(null, item, "text/html", "utf-8", null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private WebView webView;

        ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemRoot) {
            webView = itemRoot.findViewById(R.id.topic_answer_content);
        }
    }
}
