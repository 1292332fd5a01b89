/*
 * Wraps a call to Ac.a_2.P with a photo widget, a y_2 controller and a photo list as a no-argument
 * callback that returns B_2.a.
 */
package app.compose2;

import app.navigation.y_2;

import app.compose5.SimplePhotoWidget;

import photo.model.SimplePhotoList;

import mc.B_2;

public final class ActionLambda implements Bc.a_2 {
    public final int variant;
    public final SimplePhotoWidget widget;
    public final y_2 controller;
    public final SimplePhotoList photoList;

    public ActionLambda(SimplePhotoWidget widget, y_2 controller, SimplePhotoList photoList, int variant) {

        this.variant = variant;

        this.widget = widget;

        this.controller = controller;

        this.photoList = photoList;
    }

    @Override
    public final Object invoke() {

        // Both branches make the same call, so any variant value gives the same result.
        switch (variant) {

            case 0:
                Ac.a_2.P(widget, controller, photoList);
                return B_2.a;
            default:
                Ac.a_2.P(widget, controller, photoList);
                return B_2.a;
        }
    }
}
