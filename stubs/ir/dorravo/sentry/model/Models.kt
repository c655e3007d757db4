package ir.dorravo.sentry.model

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the parts of the SDK's crash report that
// SentryCrashModel holds and no file has.

class ContextModel

class TagsModel

class ExceptionModel
