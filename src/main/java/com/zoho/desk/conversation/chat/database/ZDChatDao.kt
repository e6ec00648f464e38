package com.zoho.desk.conversation.chat.database

/**
 * The label DAO of ZDChatDb, implemented by ChatDaoImpl.
 */
internal interface ZDChatDao : ZDChatDaoInterface
