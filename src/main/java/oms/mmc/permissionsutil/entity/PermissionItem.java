package oms.mmc.permissionsutil.entity;

import android.content.Context;


/**
 * A permission's title and the text telling why it is needed, from string resources.
 */
public class PermissionItem extends DescriptionWrapper {

    public PermissionItem(Context context, int title, int description) {
        super(context, title, description);
    }
}
