/*
 * Uses StandIn.logIn with seeded accounts to check ProfileRepository: reading and partly updating
 * details, verifying a changed phone by TAC, changing the password, and deleting the account. The
 * status helper turns a call that must fail into the HTTP code it was refused with, so refused
 * logins and changes are asserted by that code.
 */
package velrerex.consumer.data.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.profile.info.UserDetailsInfo;

/** The signed-in user's own account through ProfileRepository. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryTest {
    private final StandIn s = new StandIn();

    @After
    public void close() {
        s.close();
    }

    private UserDetailsInfo details() {
        return s.profile.getUserDetails(false, null).blockingGet();
    }

    /**
     * Returns the code of an HttpException. Any other exception propagates, a call that succeeds
     * fails the test, and the return 0 is never reached because fail throws.
     */
    private static int status(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e.code();
        }
        fail("not refused");
        return 0;
    }

    @Test
    public void detailsUpdateAndPhoneVerification() {
        s.logIn("ann@example.com", "secret123");
        UserDetailsInfo ann = details();
        assertEquals("Ann Lim", ann.getFullName());
        assertEquals("+66812345671", ann.getMobilePhone());
        assertTrue(ann.getPhoneVerified() && ann.isCompleted());

        // empty fields keep their values; a new phone is unverified until its TAC is verified
        s.profile.updateUserDetails("Anne", "", "", "+66 899-999-999", "", "").blockingAwait();
        UserDetailsInfo updated = details();
        // Only the first name was given, so the full name keeps the existing last name, and the
        // phone is stored as + and digits: +66 899-999-999 becomes +66899999999.
        assertEquals("Anne Lim", updated.getFullName());
        assertEquals("+66899999999", updated.getMobilePhone());
        assertEquals("ann@example.com", updated.getEmail());
        assertFalse(updated.getPhoneVerified());

        assertTrue(s.profile.requestTAC().blockingGet());
        List<JsonObject> sent = s.backend.state.records("tac");
        // The TAC record holds the phone as it was typed, not its normalized form.
        assertEquals("+66 899-999-999", sent.get(0).get("mobile_phone").getAsString());
        assertFalse(s.profile.verifyTAC("wrong").blockingGet());
        // The code read from the backend's tac record is the one that verifies.
        assertTrue(s.profile.verifyTAC(sent.get(0).get("tac_code").getAsString()).blockingGet());
        assertTrue(details().getPhoneVerified());

        s.logIn("cara@example.com", "secret123"); // no mobile phone: no code can be sent
        assertFalse(s.profile.requestTAC().blockingGet());
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        s.logIn("reset@example.com", "temp1234");
        // A wrong old password is refused with 400, and the password stays unchanged.
        assertEquals(400, status(() -> s.profile.changePassword("secret123", "fresh-pass1").blockingGet()));
        assertTrue(s.profile.changePassword("temp1234", "fresh-pass1").blockingGet());
        s.logIn("reset@example.com", "fresh-pass1");
        // Logging in with the new password clears the reset-password flag.
        assertFalse(s.appPref.getLoginInfo().isResetPassword());
        // The old password no longer logs in and gets 401.
        assertEquals(401, status(() -> s.logIn("reset@example.com", "temp1234")));
    }

    @Test
    public void deletedAccountCannotLogIn() {
        s.logIn("cara@example.com", "secret123");
        // Deletion takes the account uuid, and afterwards the same credentials are refused with
        // 401.
        s.profile.deleteUserAccount("acc-cara").blockingAwait();
        assertEquals(401, status(() -> s.logIn("cara@example.com", "secret123")));
    }
}
