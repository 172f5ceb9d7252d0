/*
 * Chained builder for a purchase. PurchaseHelper sends productId, productName, price, serverId and
 * roleId to the order service, and passes the whole object plus productId on to the channel's pay.
 */
package com.galsavan.android.fusion.open.parameters;

/**
 * What the game buys: the product, its price in hundredths of a yuan (fen), and the buying role.
 */
public class PaymentParameters {
    /**
     * The string fields start as "", which keeps URLEncoder in the order request away from null
     * when a field is never set.
     */
    private String productId = "";
    private String productName = "";
    private String productDesc = "";
    /**
     * In fen, so 6 yuan is 600 and 648 yuan is 64800. Being an int, it holds at most 2147483647
     * fen.
     */
    private int price;
    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String roleVip = "";

    public String getProductId() {
        return productId;
    }

    /**
     * Setters return this for chaining. productId is read twice on payment: once for the order
     * form and once as a direct argument of the channel pay.
     */
    public PaymentParameters setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public PaymentParameters setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public PaymentParameters setProductDesc(String productDesc) {
        this.productDesc = productDesc;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public PaymentParameters setPrice(int price) {
        this.price = price;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public PaymentParameters setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public PaymentParameters setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public PaymentParameters setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public PaymentParameters setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public PaymentParameters setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getRoleVip() {
        return roleVip;
    }

    public PaymentParameters setRoleVip(String roleVip) {
        this.roleVip = roleVip;
        return this;
    }
}
