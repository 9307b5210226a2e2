/*
 * Holds the title, description and image string for one onboarding page, behind plain getters and
 * setters.
 */
package com.edu.callmatez.Model;

public class OnBoardingModel {
    /**
     * Fields are package-private, so outside the package they are reachable only through the
     * accessors below.
     */
    String _title;
    String _description;
    String _image;

    /**
     * Takes all three values at once; there is no no-argument constructor.
     */
    public OnBoardingModel(String _title, String _description, String _image) {
        this._title = _title;
        this._description = _description;
        this._image = _image;
    }

    public String get_description() {
        return _description;
    }

    public String get_image() {
        return _image;
    }

    public String get_title() {
        return _title;
    }

    public void set_description(String _description) {
        this._description = _description;
    }

    public void set_image(String _image) {
        this._image = _image;
    }

    public void set_title(String _title) {
        this._title = _title;
    }
}
