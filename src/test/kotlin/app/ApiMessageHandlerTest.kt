/*
 * Checks how ApiMessageHandler turns the list that Dart answers with into a Kotlin Result. A
 * one-element list is a value, a three-element list is an error's code, message and details, and
 * anything that is not a list is a channel error naming the channel.
 */
package app

import app.channel2.ApiMessageHandler
import app.channel2.FlutterError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ApiMessageHandlerTest {
    private fun reply(index: Int, message: Any?): Result<Any?> {
        var result: Result<Any?>? = null
        ApiMessageHandler({ result = it }, "api.channel", index).reply(message)
        // The !! fails the test if the handler has not called back by the time reply returns.
        return result!!
    }

    private fun error(result: Result<Any?>) = (result.exceptionOrNull() as FlutterError).let { listOf(it.code, it.message, it.details) }

    @Test
    fun replyTurnsAnswerIntoResult() {
        assertEquals(Result.success(Unit), reply(2, listOf<Any?>()))
        assertEquals(Result.success(true), reply(4, listOf(true)))
    }

    @Test
    fun errorListBecomesFlutterError() {
        assertEquals(listOf("bad", "went wrong", null), error(reply(0, listOf("bad", "went wrong", null))))
        assertEquals(listOf("bad", "went wrong", "why"), error(reply(4, listOf("bad", "went wrong", "why"))))
    }

    @Test
    fun indexFourRejectsNullAndNonBoolean() {
        assertEquals("null-error", error(reply(4, listOf(null)))[0])
        // A value of the wrong type at index 4 is thrown, not wrapped in the Result.
        assertThrows(ClassCastException::class.java) { reply(4, listOf("yes")) }
    }

    @Test
    fun answerThatIsNoListIsChannelError() {
        val error = error(reply(7, null))
        assertEquals("channel-error", error[0])
        assertEquals(true, (error[1] as String).contains("api.channel"))
    }
}
