package com.zenrirel.taocheng.mainshopping.info;

/**
 * 验价结果：结算前验价（type 19）的返回。成功与否只看响应本身，没有读取的字段。
 */
public class YanJiaJieGuo {
}
