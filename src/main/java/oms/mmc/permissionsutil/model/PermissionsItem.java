package oms.mmc.permissionsutil.model;

import android.content.Context;

import oms.mmc.permissionsutil.entity.DescriptionWrapper;

/**
 * A permission's title and the text telling why it is needed, from string resources.
 */
public class PermissionsItem extends DescriptionWrapper {

    public PermissionsItem(Context context, int title, int description) {
        super(context, title, description);
    }
}
