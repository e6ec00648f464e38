package unnamed

private suspend fun LenientParser.parseValue(scope: DeepRecursiveScope<Unit, ParsedValue>): ParsedValue {
    // Branches on the kind of the lexer's next token.
    return when (reader.peekNextToken()) {
        1.toByte() -> parseBoolean(true)
        0.toByte() -> parseBoolean(false)
        // Scope is passed so nested structures recurse on the heap, not the call stack.
        6.toByte() -> parseStructure(scope)
        8.toByte() -> parseNull()
        else -> reader.fail("Can't begin reading element, unexpected token")
    }
}
