package unnamed;

/**
 * The share targets: a WeChat friend or the WeChat circle.
 */
public enum SharePlatform {
	WEIXIN, WEIXIN_CIRCLE
}
