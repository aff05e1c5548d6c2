package com.obvimex.pk.Model;

/**
 * The same quote record as LoveStatusQu, under the name that ApiHolderStatus.getModel returns.
 */
public class StatusQutes extends LoveStatusQu {
}
