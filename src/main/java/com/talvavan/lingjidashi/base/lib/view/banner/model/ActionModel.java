package com.talvavan.lingjidashi.base.lib.view.banner.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

/**
 * What a tap on a server-given item does: an action name and its content, which the home
 * service's message handler reads (as JSON text).
 */
public class ActionModel implements Serializable {
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("action", String.class)
    };

    private String action;
    private JsonElement actionContent;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(actionContent == null ? null : actionContent.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        actionContent = json == null ? null : new JsonParser().parse(json);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /** The content as the server sent it; its toString() is the JSON text. */
    public Object getActionContent() {
        return actionContent == null ? "" : actionContent;
    }

    public void setActionContent(JsonElement actionContent) {
        this.actionContent = actionContent;
    }
}
