/*
 * Builds a confirm popup that hides the stock cancel and affirm buttons and adds three widgets in
 * their place: a centered title image, a shop button and a close button. Widgets are added to
 * array_widget in order. The close button's position is taken from the first entry of
 * array_widget.
 */
package com.quavevio.minigame;

import unnamed.ConfirmPopup;
import unnamed.ImageLoader;
import unnamed.PictureSprite;
import unnamed.ShapeSprite;

class ExitConfirmPopup extends ConfirmPopup {
    final GameMain main;

    ExitConfirmPopup(GameMain main) {
        this.main = main;
    }

    @Override
    public boolean initialize() {
        super.initialize();
        cancel.setVisible(false);
        affirm.setVisible(false);

        ShapeSprite title =
                new ShapeSprite(
                        ImageLoader.load("ui/gameMain/txt33")
                );
        // Centers the title in a 640 by 960 layout, then lifts it 60 higher. Since >> binds looser
        // than -, 640 - w >> 1 is (640 - w) / 2; for example, width 400 gives x 120.
        title.setPositionScaled(
                640 - title.getBaseWidth() >> 1,
                (960 - title.getBaseHeight() >> 1) - 60
        );
        array_widget.add(title);

        PictureSprite shopButton =
                new PictureSprite(
                        ImageLoader.load("ui/gameMain/shop_btn"),
                        ImageLoader.load("ui/gameMain/shop_btn_click")
                );
        shopButton.setUpListener(new ShopButtonAction(this));
        // Centered the same way, placed 40 above the hidden affirm button's y.
        shopButton.setPositionScaled(
                640 - shopButton.getBaseWidth() >> 1,
                affirm.getBaseY() - 40
        );
        array_widget.add(shopButton);

        PictureSprite closeButton =
                new PictureSprite(
                        ImageLoader.load("task/close"),
                        ImageLoader.load("task/close_click")
                );
        int x = array_widget.get(0).getBaseX();
        // Right edge of the first widget minus one and a half close-button widths. For example, x
        // 100, width 440 and a button width of 60 give 100 + 440 - 60 - 30 = 450. The y is 5 below
        // that widget's top.
        closeButton.setPositionScaled(
                x + array_widget.get(0).getBaseWidth() -
                        closeButton.getBaseWidth() -
                        closeButton.getBaseWidth() / 2,
                array_widget.get(0).getBaseY() + 5
        );
        closeButton.setUpListener(new CloseButtonAction(this));
        array_widget.add(closeButton);
        return false;
    }
}
