/*
 * Supplies the payment channels, each a PayConfig holding PayItems with their fee amounts.
 * getChargeTypes checks whether a package named com.alipay.android.app is installed. It then
 * rebuilds the list from one of two local tables that differ only in channel order.
 * fetchChargeTypes instead downloads a JSON array once and caches it. Both write the same static
 * cachedTypes, so the last writer decides what the other returns. After getChargeTypes has run,
 * fetchChargeTypes returns the local list without any network call.
 */
package com.evteria.sdk.protocol;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.evteria.basetool.io.HttpClientFactory;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.entry.Carrier;

/*
 * 支付方式管理器
 */
public final class ChargeTypeManager {

    /**
     * Shared by both loaders; null means no list has been built or downloaded yet.
     */
    private static PayConfig[] cachedTypes = null;

    // 没有安装alipay客户端的时候
    private static final int[] iconIdsNoAlipayApp = { -1011156210, -1390945514, -1011176892, 903310369
    };

    // 安装了alipay客户端的时候
    private static final int[] iconIdsAlipayApp = { -1011176892, -1390945514, -1011156210, 903310369
    };

    // 没有安装alipay客户端的时候
    private static final String[][] channelsNoAlipayApp = { { ResourceManager.getInstance().getString(79533836),
            ResourceManager.getInstance().getString(1269348661), PayType.alipay.toString() },
            { ResourceManager.getInstance().getString(-2048639770),
                    ResourceManager.getInstance().getString(-1106047601), PayType.cardpay.toString() },
            { ResourceManager.getInstance().getString(-1717497900),
                    ResourceManager.getInstance().getString(-752630787), PayType.alipayapk.toString() }
    };

    // 安装了alipay客户端的时候
    private static final String[][] channelsAlipayApp = { { ResourceManager.getInstance().getString(-1717497900),
            ResourceManager.getInstance().getString(-752630787), PayType.alipayapk.toString() },
            { ResourceManager.getInstance().getString(-2048639770),
                    ResourceManager.getInstance().getString(-1106047601), PayType.cardpay.toString() },
            { ResourceManager.getInstance().getString(79533836),
                    ResourceManager.getInstance().getString(1269348661), PayType.alipay.toString() }
    };

    /**
     * Face values given to the single item of an alipay or alipayapk channel when the list is
     * built locally.
     */
    private static final int[] feeAmounts = { 10, 20, 30, 50, 100, 200
    };

    /**
     * Each row is a display name and then a Carrier name. loadChannels makes column 0 the item id
     * and column 1 the item name.
     */
    private static final String[][] carriers = { { "移动", Carrier.CMCC.toString() },
            { "联通", Carrier.UNICOM.toString() }, { "电信", Carrier.TELECOM.toString() }
    };

    /**
     * Row c holds the fees for carriers[c], so both arrays need the same length and order. The
     * third row has four options where the others have six.
     */
    private static final int[][] carrierFeeOptions = { {
            20, 30, 50, 100, 300, 500
    }, {
            20, 30, 50, 100, 300, 500
    }, {
            20, 30, 50, 100
    }
    };

    /**
     * Rebuilds cachedTypes from a local table. iconIds[idx] becomes the icon of channel idx, so
     * iconIds needs at least as many entries as channels. The third column must be a PayType name,
     * or valueOf throws; the exception is only printed.
     */
    private static void loadChannels(int[] iconIds, String[][] channels) {
        // cachedTypes is replaced before the loop. If an entry throws, that entry and all after it
        // stay null in the cached array.
        try {
            // load chagre channels
            int channelCount = channels.length;

            cachedTypes = new PayConfig[channelCount];

            for (int idx = 0; idx < channelCount; idx++) {
                PayConfig chargeChannel = new PayConfig();
                chargeChannel.name = channels[idx][0];
                chargeChannel.subtitle = channels[idx][1];
                chargeChannel.iconId = iconIds[idx];
                chargeChannel.payType = PayType.valueOf(channels[idx][2]);

                // Only these three types fill their slot; a PayType outside them leaves the slot
                // null.
                if (chargeChannel.payType == PayType.alipay) {
                    // 支付宝
                    chargeChannel.items = new PayItem[1];
                    // 一个支付宝通道支持6个面值
                    chargeChannel.items[0] = new PayItem();
                    // For the web alipay channel, the one item's id and name are both the literal
                    // alipay.
                    chargeChannel.items[0].id = "alipay";
                    chargeChannel.items[0].name = "alipay";
                    // All six values, 10 through 200, go onto the single item's fee list in order.
                    for (int f = 0; f < feeAmounts.length; f++) {
                        chargeChannel.items[0].fees.add(feeAmounts[f]);
                    }

                    cachedTypes[idx] = chargeChannel;
                } else if (chargeChannel.payType == PayType.cardpay) {
                    // 充值卡
                    // 充值卡一组
                    chargeChannel.items = new PayItem[carriers.length];
                    // 一组充值卡资费
                    for (int c = 0; c < carriers.length; c++) {
                        // One item per carrier. For c = 2 the item gets the third row of carriers
                        // and the fees 20, 30, 50 and 100.
                        chargeChannel.items[c] = new PayItem();
                        chargeChannel.items[c].id = carriers[c][0];
                        chargeChannel.items[c].name = carriers[c][1];

                        for (int f = 0; f < carrierFeeOptions[c].length; f++) {
                            chargeChannel.items[c].fees.add(carrierFeeOptions[c][f]);
                        }
                    }

                    cachedTypes[idx] = chargeChannel;
                } else if (chargeChannel.payType == PayType.alipayapk) {
                    // 支付宝apk支付
                    chargeChannel.items = new PayItem[1];
                    // 一个支付宝通道支持6个面值
                    chargeChannel.items[0] = new PayItem();
                    // The alipayapk channel is built like alipay, with its own literal id and the
                    // same six fees.
                    chargeChannel.items[0].id = "alipayapk";
                    chargeChannel.items[0].name = "alipayapk";
                    for (int f = 0; f < feeAmounts.length; f++) {
                        chargeChannel.items[0].fees.add(feeAmounts[f]);
                    }

                    cachedTypes[idx] = chargeChannel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the channel list once. A non-200 status or empty body returns a fresh empty array
     * without caching, so the next call tries again. On an exception it returns the current cache,
     * which stays null.
     */
    public static PayConfig[] fetchChargeTypes() {

        // Any list already cached, from either loader, skips the download.
        if (null == cachedTypes) {
            DefaultHttpClient httpClient = HttpClientFactory.newClient();

            HttpGet httpGet = new HttpGet(ResourceManager.getInstance().getString(-403465853));

            try {
                HttpResponse response = httpClient.execute(httpGet);

                // A non-200 answer returns a new empty array and does not touch the cache.
                if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    return new PayConfig[] {
                    };
                }

                // The whole entity is read and decoded as UTF-8 before parsing.
                String text = new String(EntityUtils.toByteArray(response.getEntity()),
                        "UTF-8");
                if (TextUtils.isEmpty(text)) {
                    return new PayConfig[] {
                    };
                } else {
                    // A body that is not a JSON array throws here, and the catch then returns the
                    // cache as it was.
                    JSONArray supportedTypes = new JSONArray(text);

                    int channelCount = supportedTypes.length();

                    // Cached only once every entry parsed, so a malformed entry leaves the cache
                    // null and the next call fetches again.
                    PayConfig[] types = new PayConfig[channelCount];

                    for (int idx = 0; idx < channelCount; idx++) {
                        JSONObject channel = supportedTypes.getJSONObject(idx);


                        PayConfig chargeChannel = new PayConfig();
                        // title, subTitle and type are required. A missing key, or a type that is
                        // not a PayType name, throws before anything is cached.
                        chargeChannel.name = channel.getString("title");
                        chargeChannel.subtitle = channel.getString("subTitle");
                        chargeChannel.payType = PayType.valueOf(channel.getString("type"));

                        // Only alipay and cardpay are read here; any other type leaves its slot
                        // null. iconId is not assigned on this path.
                        if (chargeChannel.payType == PayType.alipay) {
                            // 支付宝
                            JSONArray feeList = channel.getJSONArray("feeList");
                            // Fees come from the entry's own feeList, not from the local
                            // feeAmounts table.
                            chargeChannel.items = new PayItem[1];
                            chargeChannel.items[0] = new PayItem();
                            chargeChannel.items[0].id = "alipay";
                            chargeChannel.items[0].name = "alipay";
                            for (int f = 0; f < feeList.length(); f++) {
                                chargeChannel.items[0].fees.add(feeList.getInt(f));
                            }

                            types[idx] = chargeChannel;
                        } else if (chargeChannel.payType == PayType.cardpay) {
                            // 充值卡
                            // 充值卡一组
                            JSONArray channels = channel.getJSONArray("channel");
                            // One PayItem per element of the entry's channel array; each element
                            // must carry name, code and feeList.
                            chargeChannel.items = new PayItem[channels.length()];
                            // 一组充值卡资费
                            for (int c = 0; c < channels.length(); c++) {
                                JSONObject carrierObj = channels.getJSONObject(c);
                                chargeChannel.items[c] = new PayItem();
                                // As in the local table, id gets the display name and name gets
                                // the carrier code, here read from the name and code fields.
                                chargeChannel.items[c].id = carrierObj.getString("name");
                                chargeChannel.items[c].name = carrierObj.getString("code");

                                JSONArray carrierFees = carrierObj.getJSONArray("feeList");

                                for (int f = 0; f < carrierFees.length(); f++) {
                                    chargeChannel.items[c].fees.add(carrierFees.getInt(f));
                                }
                            }

                            types[idx] = chargeChannel;
                        }
                    }
                    cachedTypes = types;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedTypes;
    }

    /**
     * Rebuilds the list on every call and overwrites any downloaded one.
     */
    public static PayConfig[] getChargeTypes(Context context) {
        // Scans every installed package and stops at the first whose name matches, ignoring case.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        boolean alipayInstalled = false;

        for (int i = 0; i < list.size(); i++) {
            PackageInfo packageInfo = list.get(i);
            if (packageInfo.packageName.equalsIgnoreCase("com.alipay.android.app")) {
                alipayInstalled = true;
                break;
            }
        }
        // Without the Alipay client, the web alipay channel comes first and alipayapk last; with
        // it, the order flips and cardpay stays in the middle. The icon arrays swap their first
        // and third entries the same way, so each channel keeps its icon.
        if (!alipayInstalled) {
            loadChannels(iconIdsNoAlipayApp, channelsNoAlipayApp);
        } else {
            loadChannels(iconIdsAlipayApp, channelsAlipayApp);
        }
        return cachedTypes;
    }
}
