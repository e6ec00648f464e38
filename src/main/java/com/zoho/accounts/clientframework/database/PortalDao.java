/*
 * Declares storage calls for PortalUser rows; delete, get and getSSOUser take a portal id, while
 * getAll takes none.
 */
package com.zoho.accounts.clientframework.database;

import java.util.List;

public interface PortalDao
{
    void insert(PortalUser appUser);

    void update(PortalUser appUser);

    void delete(String portalId);

    List<PortalUser> getAll();

    PortalUser getSSOUser(String portalId);

    PortalUser get(String portalId);
}
