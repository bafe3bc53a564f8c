package oms.mmc.permissionsutil;

import android.content.Context;

import oms.mmc.permissionsutil.entity.DescriptionWrapper;

/**
 * Names for permission requests.
 */
public class Permission {

    /**
     * A permission's title and the text telling why it is needed, from string resources.
     */
    public static class Item extends DescriptionWrapper {

        public Item(Context context, int title, int description) {
            super(context, title, description);
        }
    }
}
