/*
 * Chained builder for the role data the game submits. In AccountTest, types 2 and 3 change the
 * channel's role state, and an unknown type such as 5 leaves it untouched.
 */
package com.galsavan.android.fusion.open.parameters;

/**
 * Role data that the game submits; dataType tells the event (2 create, 3 enter the game, 4 level up).
 */
public class ExtraParameters {
    /**
     * Defaults to 0 when no setter is called, which is none of the event types listed above.
     */
    private int dataType;
    /**
     * The string fields start as "", so their getters return null only if a setter was given null.
     */
    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String roleSociaty = "";
    /**
     * Passed to the channel as its decimal text, so 1700000000L arrives as "1700000000".
     */
    private long roleCreateTime;

    public int getDataType() {
        return dataType;
    }

    /**
     * Every setter returns this, so calls can be chained as in new
     * ExtraParameters().setDataType(2).setRoleId("r1").
     */
    public ExtraParameters setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public ExtraParameters setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public ExtraParameters setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public ExtraParameters setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public ExtraParameters setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public ExtraParameters setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getRoleSociaty() {
        return roleSociaty;
    }

    public ExtraParameters setRoleSociaty(String roleSociaty) {
        this.roleSociaty = roleSociaty;
        return this;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public ExtraParameters setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
        return this;
    }
}
