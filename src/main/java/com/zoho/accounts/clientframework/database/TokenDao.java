/*
 * Declares storage calls for token rows; the four-argument update takes a portal id, scopes, token
 * and expiry, and deleteAll takes a portal id.
 */
package com.zoho.accounts.clientframework.database;

import java.util.List;

public interface TokenDao
{
    void insert(TokenTable tokenTable);

    void delete(TokenTable tokenTable);

    void update(TokenTable tokenTable);

    void update(String portalId, String scopes, String token, long expiry);

    void deleteAll(String portalId);

    TokenTable get(String portalId);

    List<TokenTable> getAll();
}
