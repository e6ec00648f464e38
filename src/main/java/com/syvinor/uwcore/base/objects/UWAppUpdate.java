/*
 * Base class for update workers that turns downloaded JSON arrays into parameterised SQLite insert
 * and update statements. buildStatements maps each JSON object's members, one nesting level deep,
 * to table columns through a column map and converts values with toStringValue. addStatements
 * queues the result in pendingStatements for a subclass to run. clearTable separately empties a
 * table and resets its SQLite autoincrement counter. The static methods read no instance state.
 */
package com.syvinor.uwcore.base.objects;

import E6.PatternCounter;
import com.syvinor.uwcore.utils.DeviceUtils;

import Z5.SqlSink;
import updates.SqlStatement;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import database.DatabaseHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

/**
 * Worker for the update service. Builds the SQL statements that store downloaded JSON data.
 */
@Deprecated
@SuppressWarnings("unused")
public abstract class UWAppUpdate extends Worker {
	/**
	 * Holds the worker's context weakly so the worker does not keep it alive; get() returns null
	 * once the context has been collected.
	 */
	public final WeakReference contextRef;

	public UWAppUpdate(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
		this.contextRef = new WeakReference<>(context);
	}

	/**
	 * Converts a JSON value, number, string or boolean to the string bound into an SQL statement.
	 * Booleans become "1" or "0", a JSON null becomes an empty string.
	 *
	 * @param value The Object to parse.
	 * @return A String representation of the value, or null if it can't be converted
	 */
	static @Nullable
	public String toStringValue(@Nullable Serializable value) {
		// JSON values are handled by kind; arrays and objects match no branch and yield null,
		// which makes buildStatements skip the member.
		if (value instanceof JsonValue) {
			JsonValue element = (JsonValue) value;
			if (element.isString()) {
				return element.asString();
			} else if (element.isNumber()) {
				// Only Integer, Float, Double and Long results are formatted; any other Number
				// subtype also ends in the null at the bottom.
				Number number = DeviceUtils.toNumber(element);
				if (number == null) {
					return null;
				} else {
					if (number instanceof Integer) {
						return String.valueOf(number.intValue());
					} else if (number instanceof Float) {
						// Float and Double go through String.valueOf, so a whole value such as 2.0
						// is written as "2.0", not "2".
						return String.valueOf(number.floatValue());
					} else if (number instanceof Double) {
						return String.valueOf(number.doubleValue());
					} else if (number instanceof Long) {
						return String.valueOf(number.longValue());
					}
				}
			} else if (element.isBoolean()) {
				return String.valueOf(element.asBoolean() ? 1 : 0);
			} else if (element.isNull()) {
				return "";
			}
		} else if (value instanceof Number) {
			// Plain Java values get the same treatment, which lets buildStatements pass the boxed
			// int position and get "5" for 5.
			Number number = (Number) value;
			if (number instanceof Integer) {
				return String.valueOf(number.intValue());
			} else if (number instanceof Float) {
				return String.valueOf(number.floatValue());
			} else if (number instanceof Double) {
				return String.valueOf(number.doubleValue());
			} else if (number instanceof Long) {
				return String.valueOf(number.longValue());
			}
		} else if (value instanceof String) {
			return (String) value;
		} else if (value instanceof Boolean) {
			return String.valueOf(((Boolean) value) ? 1 : 0);
		}
		return null;
	}

	/**
	 * Accumulates the statements from every addStatements call, in call order.
	 */
	public ArrayList<SqlStatement> pendingStatements = new ArrayList<>();
	public SqlSink sqlSink;

	@SuppressWarnings("SameParameterValue")
	public static void clearTable(String table) {
		DatabaseHelper helper = DatabaseHelper.getInstance();
		String sql = "DELETE FROM ".concat(table);
		// The database check runs before the placeholder check, so an uninitialised database fails
		// with IllegalAccessError whatever the table name is.
		if (helper.database == null) {
			throw new IllegalAccessError("[" + "a"
					+ "] Database is not yet initialized, please try install / upgrade to retrieve the database object.");
		}
		// The statement is run without bound values, so it may not contain any placeholder
		int placeholderCount = PatternCounter.count(Pattern.compile("?", Pattern.LITERAL), sql);
		boolean result = false;
		String[] args = new String[0];
		if (placeholderCount != 0) {
			throw new IllegalArgumentException("[" + "a"
					+ "] The number of values doesn't match the number of query fields. Please check your query.");
		}
		try {
			// An IllegalArgumentException from execSQL is printed and leaves result false, so the
			// sequence is reset only after a successful delete.
			helper.database.execSQL(sql, args);
			result = true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (result) {
			// Resetting the table's SQLITE_SEQUENCE row makes the next AUTOINCREMENT id start at 1
			// again; here the table name is bound as an argument rather than concatenated.
			DatabaseHelper.getInstance().executeWithArgs(
					"UPDATE SQLITE_SEQUENCE SET seq = 0 WHERE name = ?",
					table);
		}
	}

	/**
	 * Builds one insert/update pair per JSON object in the array and skips items that are not
	 * objects. Example: with columnMap {id→id, name→title, color→tint}, pkColumn "pk" and item
	 * {"id":"5","name":"A","meta":{"color":"red"}}, the insert is "INSERT INTO t (id, title, tint)
	 * VALUES (?, ?, ?)" with ["5","A","red"]. The update is "UPDATE t SET id = ?, title = ?, tint
	 * = ? WHERE pk = ?" with ["5","A","red","5"].
	 */
	@NonNull
	static public ArrayList<SqlStatement> buildStatements(
			@NonNull String table,
			@NonNull JsonArray array,
			@Nullable String pkColumn,
			@NonNull LinkedHashMap columnMap) {
		ArrayList<SqlStatement> statements = new ArrayList<>();
		// Kept across items: an item without an id reuses the last id read
		int position = 0;
		for (JsonValue arrayItem : array) {
			if (arrayItem.isObject()) {
				JsonObject jsonObject = arrayItem.asObject();
				ArrayList<String> addedKeys = new ArrayList<>();
				ArrayList<String> columns = new ArrayList<>();
				ArrayList<String> values = new ArrayList<>();
				ArrayList<String> updateColumns = new ArrayList<>();
				ArrayList<String> updateValues = new ArrayList<>();
				boolean positionGet = false;
				// Members are visited in JSON order; a column already filled by an earlier member
				// (tracked in addedKeys) keeps its first value.
				for (JsonObject.Member jsonMember : jsonObject) {
					String key = jsonMember.getName();
					// The id member sets position whether or not its column is mapped. An empty or
					// unparsable string leaves the previous position in place but still marks the
					// id as read.
					if (key.equals("id")) {
						JsonValue idElement = jsonMember.getValue();
						if (idElement.isNumber()) {
							position = DeviceUtils.toNumber(idElement).intValue();
						} else if (idElement.isString() && !idElement.asString().equals("")) {
							try {
								position = Integer.parseInt(idElement.asString());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						positionGet = true;
					}
					if (!jsonMember.getValue().isObject()) {
						String column = (String) columnMap.get(key);
						if (column != null && !addedKeys.contains(column)) {
							String insertColumnValue = toStringValue(jsonMember.getValue());
							if (insertColumnValue != null) {
								columns.add(column);
								values.add(insertColumnValue);
								updateColumns.add(column);
								updateValues.add(insertColumnValue);
								addedKeys.add(column);
							}
						}
					}
					// Nested objects are flattened one level: a sub-member is looked up by its own
					// name first, then as "key.subKey", and objects nested deeper are dropped.
					if (jsonMember.getValue().isObject()) {
						JsonObject subObject = jsonMember.getValue().asObject();
						for (JsonObject.Member subMember : subObject) {
							String subKey = subMember.getName();
							StringBuilder compoundKeyBuilder = new StringBuilder();
							compoundKeyBuilder.append(key);
							compoundKeyBuilder.append('.');
							compoundKeyBuilder.append(subKey);
							String compoundKey = compoundKeyBuilder.toString();
							JsonValue jsonElement = subMember.getValue();
							if (!jsonElement.isObject()) {
								String column = (String) columnMap.get(subKey);
								if (column == null) {
									column = (String) columnMap.get(compoundKey);
								}
								if (column != null && !addedKeys.contains(column)) {
									String insertColumnValue = toStringValue(jsonElement);
									if (insertColumnValue != null) {
										// A nested id sets position only if no top-level id has
										// been read earlier in this object and its column is
										// mapped, unused and convertible.
										if (!positionGet && subKey.equals("id")) {
											if (jsonElement.isNumber()) {
												position = DeviceUtils.toNumber(jsonElement).intValue();
											} else if (jsonElement.isString()) {
												try {
													position = Integer.parseInt(jsonElement.asString());
												} catch (NumberFormatException e) {
													e.printStackTrace();
												}
											}
											positionGet = true;
										}
										columns.add(column);
										values.add(insertColumnValue);
										updateColumns.add(column);
										updateValues.add(insertColumnValue);
										addedKeys.add(column);
									}
								}
							}
						}
					}
				}
				// This extra last argument binds the WHERE placeholder, so updateArgs is always
				// one entry longer than insertArgs.
				updateValues.add(toStringValue(position));
				ArrayList<String> fields = new ArrayList<>();
				int start = 0;
				int end = values.size();
				// Adding one ? per collected value keeps the insert placeholders aligned with
				// insertArgs; an object with no mapped members gives empty column and value lists.
				while (start < end) {
					fields.add("?");
					start++;
				}
				String columnsJoin = TextUtils.join(", ", columns);
				String fieldsJoin = TextUtils.join(", ", fields);
				StringBuilder insertSqlBuilder = new StringBuilder();
				insertSqlBuilder.append("INSERT INTO ");
				insertSqlBuilder.append(table);
				insertSqlBuilder.append(" (");
				insertSqlBuilder.append(columnsJoin);
				insertSqlBuilder.append(") VALUES (");
				insertSqlBuilder.append(fieldsJoin);
				insertSqlBuilder.append(")");
				String insertSql = insertSqlBuilder.toString();
				ArrayList<String> updates = new ArrayList<>();
				Iterator updateColumnIterator = updateColumns.iterator();
				while (updateColumnIterator.hasNext()) {
					String updateColumn = (String) updateColumnIterator.next();
					updates.add(updateColumn + " = ?");
				}
				String updatesJoined = TextUtils.join(", ", updates);
				String updateField = "";
				// keyColumn and useId both follow from pkColumn: a null pkColumn gives an empty
				// keyColumn and sets useId to true.
				if (pkColumn != null) {
					updateField = pkColumn;
				}
				StringBuilder updateSqlBuilder = new StringBuilder();
				updateSqlBuilder.append("UPDATE ");
				updateSqlBuilder.append(table);
				updateSqlBuilder.append(" SET ");
				updateSqlBuilder.append(updatesJoined);
				updateSqlBuilder.append(" WHERE ");
				updateSqlBuilder.append(updateField);
				updateSqlBuilder.append(" = ?");
				String updateSql = updateSqlBuilder.toString();
				boolean usePosition = pkColumn == null;
				String[] itemValuesArray = values.toArray(new String[0]);
				String[] updateValuesArray = updateValues.toArray(new String[0]);
				SqlStatement statement = new SqlStatement();
				// statement.id carries the position, which is the same value bound to the update's
				// WHERE clause.
				statement.id = position;
				statement.table = table;
				statement.keyColumn = updateField;
				statement.useId = usePosition;
				statement.insertSql = insertSql;
				statement.insertArgs = itemValuesArray;
				statement.updateSql = updateSql;
				statement.updateArgs = updateValuesArray;
				statements.add(statement);
			}
		}
		return statements;
	}

	/**
	 * Appends the built statements to pendingStatements. The list is complete before anything is
	 * added, so an IllegalArgumentException while building is printed and this call queues
	 * nothing.
	 */
	final public void addStatements(
			@NonNull String table,
			@NonNull JsonArray array,
			@Nullable String pkColumn,
			@NonNull LinkedHashMap columnMap
	) {
		try {
			ArrayList<SqlStatement> statementsList = buildStatements(table, array, pkColumn, columnMap);
			if (statementsList.size() > 0) {
				pendingStatements.addAll(statementsList);
			}
		} catch (IllegalArgumentException ex) {
			try {
				ex.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
}
