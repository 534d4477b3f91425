/*
 * Holds the text being edited. onCreated pushes it into the view and shows its count; each text
 * change and the done click read it back from the view. getDescription returns the latest text
 * read.
 */
package jzfd.tpfandj.kbdwry.entity;

import jzfd.tpfandj.kbdwry.view.DescriptionView;

/**
 * Keeps the description being edited and shows it and its length in the view.
 */
public class DescriptionPresenter {
    private final DescriptionView view;
    private String description;

    public DescriptionPresenter(DescriptionView view, String description) {
        this.view = view;
        // A null description becomes "", so the view is never handed null from the start.
        this.description = description == null ? "" : description;
    }

    public void onCreated() {
        view.setInputText(description);
        view.showCount(description);
    }

    public void afterTextChanged() {
        description = view.getInputText();
        view.showCount(description);
    }

    public void onDoneButtonClick() {
        description = view.getInputText();
    }

    public String getDescription() {
        return description;
    }
}
