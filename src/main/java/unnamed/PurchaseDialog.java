package unnamed;

/**
 * Confirmation popup whose succeed flag is decided by HelpPager before it opens; it hands the
 * price, reward arrays and order number to the affirm listener.
 */
class PurchaseDialog extends ConfirmPopup {
	final HelpPager owner;

    private final boolean success;
    private final int price;
    private final int[] itemTypes;
    private final int[] itemCounts;
    private final int itemId;
    final String orderNo;

	/*显示弹出对话框*/
	PurchaseDialog(HelpPager owner, boolean succeed, final int price,
                   final int[] itemTypes, final int[] itemCounts, final int itemId, final String orderNo) {
		this.owner = owner;
        this.success = succeed;
        this.price = price;
        this.itemTypes = itemTypes;
        this.itemCounts = itemCounts;
        this.itemId = itemId;
        this.orderNo = orderNo;
	}

	@Override
	public boolean initialize() {
		super.initialize();

        /*尝试购买*/
        affirm.setUpListener(new PurchaseConfirmDialog(this, success, price, itemTypes, itemCounts, itemId));

        /*对话框样式*/
        ShapeSprite title = new ShapeSprite(ImageLoader.load("shop_new/txt_shop01"));
		title.setPositionScaled(640 - title.getBaseWidth() >> 1, (960 - title.getBaseHeight() >> 1) - 60);
		array_widget.add(title);

		cancel.setPositionScaled(cancel.getBaseX(), cancel.getBaseY() - 40);
		// Unlike the notice dialog, both buttons stay visible, each raised by 40.
		affirm.setPositionScaled(affirm.getBaseX(), affirm.getBaseY() - 40);

		return false;
	}
}
