/*
 * Holds one lazily created instance, via the holder-class idiom, and exposes its SimJsCallJavaImpl
 * reference through a getter.
 */
package oms.mmc.app.fragment.web;

import oms.mmc.web.SimJsCallJavaImpl;

public class WebJsControl {

    private SimJsCallJavaImpl simJsCall;

    private WebJsControl() {

    }

    public static WebJsControl getInstance() {
        return Inner.instance;
    }


    public SimJsCallJavaImpl getSimJsCall() {
        return simJsCall;
    }

    private static class Inner {
        private static WebJsControl instance = new WebJsControl();
    }
}
