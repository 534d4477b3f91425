package jzfd.tpfandj.kbdwry.view;

/**
 * The description screen as its presenter sees it.
 */
public interface DescriptionView {
    String getInputText();

    void setInputText(String inputText);

    void showCount(String count);
}
