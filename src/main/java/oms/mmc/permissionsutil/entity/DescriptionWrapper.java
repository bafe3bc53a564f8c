/*
 * Holds a permission's title and description text, resolved once from string resource ids when
 * constructed.
 */
package oms.mmc.permissionsutil.entity;

import android.content.Context;

/*****************************************
 *
 * 权限描述类
 *
 *****************************************/
public class DescriptionWrapper {

    private String title;
    private String description;

    /**
     * Both ids must be valid string resources for the given context, or getString throws
     * Resources.NotFoundException.
     */
    public DescriptionWrapper(Context context, int title, int description) {
        this.title = context.getResources().getString(title);
        this.description = context.getResources().getString(description);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
