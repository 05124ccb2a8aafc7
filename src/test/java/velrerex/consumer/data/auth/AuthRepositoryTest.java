/*
 * Runs AuthRepository against a new StandIn for each test, because JUnit makes a new instance per
 * test and close() stops its backend afterwards. The tests cover seeded accounts, sign-up and
 * repeat sign-up, social login, and guest login. They check the stored session flags and the code
 * and message that a refused call gives.
 */
package velrerex.consumer.data.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.data.auth.info.LoginInfoKt;
import velrerex.consumer.data.network.NetworkException;
import velrerex.consumer.entity.LoginForm;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.entity.UserType;

/** Login, sign-up and guest login through AuthRepository: what the session keeps and what a refusal says. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {
    private final StandIn s = new StandIn();

    @After
    public void close() {
        s.close();
    }

    private static LoginForm form(UserType type, LoginVia via, String username, String password) {
        LoginForm form = new LoginForm();
        form.setUserType(type);
        form.setLoginType(via);
        form.setUsername(username);
        // The username is also set as the e-mail, so the same form serves both login and sign-up.
        form.setEmail(username);
        form.setPassword(password);
        return form;
    }

    /**
     * Expects the call to throw HttpException out of blockingGet and wraps it so its code and
     * message can be read. If the call returns normally, fail throws, so the trailing return null
     * is never reached.
     */
    private static NetworkException refusal(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return new NetworkException(e);
        }
        fail("not refused");
        return null;
    }

    @Test
    public void emailLoginStoresSessionAndWrongPasswordGivesServerMessage() {
        s.logIn("ann@example.com", "secret123");
        LoginInfo info = s.appPref.getLoginInfo();
        assertEquals("acc-ann", info.getAccountId());
        assertEquals("prf-ann", info.getProfileId());
        assertTrue(LoginInfoKt.isLoggedIn(info) && info.isUserPrivate() && !info.isResetPassword());
        // The login writes the same token to AuthPref as to AppPref.
        assertEquals(info.getToken(), s.authPref.get().getToken());

        s.logIn("reset@example.com", "temp1234");
        // The reset account's login sets isResetPassword, unlike ann's.
        assertTrue(s.appPref.getLoginInfo().isResetPassword());

        NetworkException e = refusal(() -> s.auth.login(form(UserType.EMAIL, LoginVia.EMAIL, "ann@example.com", "wrong")).blockingGet());
        assertEquals(401, e.getCode());
        // The message is the one NetworkException derives from the server's refusal.
        assertEquals("The e-mail or password you entered is incorrect.", e.getMessage());
    }

    @Test
    public void signUpThenLogin() {
        LoginForm form = form(UserType.EMAIL, LoginVia.EMAIL, "dan@example.com", "dansecret1");
        form.setFirstName("Dan");
        form.setMobilePhone("+66811112222");
        LoginInfo signedUp = s.auth.signUp(form).blockingGet();
        assertTrue(signedUp.isNewUser());
        // Signing up the same e-mail a second time is refused with 409.
        assertEquals(409, refusal(() -> s.auth.signUp(form).blockingGet()).getCode());

        s.logIn("dan@example.com", "dansecret1");
        assertEquals(signedUp.getAccountId(), s.appPref.getLoginInfo().getAccountId());
        // A later login of the signed-up account is no longer marked as new.
        assertFalse(s.appPref.getLoginInfo().isNewUser());

        // a social login signs up once, then logs the same account in
        LoginForm social = form(UserType.SOCIAL, LoginVia.GOOGLE, "eve@example.com", "");
        social.setSocialId("g-77");
        social.setSocialToken("google-token");
        LoginInfo first = s.auth.login(social).blockingGet();
        LoginInfo again = s.auth.login(social).blockingGet();
        // The first social login creates the account and marks it new; the second finds the same
        // account and does not.
        assertTrue(first.isNewUser() && !again.isNewUser());
        assertEquals(first.getAccountId(), again.getAccountId());
    }

    @Test
    public void guestLogin() {
        s.logInAsGuest();
        LoginInfo info = s.appPref.getLoginInfo();
        assertEquals(UserType.ANONYMOUS, info.getUserType());
        // A guest session holds a non-empty token but still does not count as logged in.
        assertFalse(info.getToken().isEmpty() || LoginInfoKt.isLoggedIn(info));
        // A guest login with the wrong password and no login type is refused with 401.
        assertEquals(401, refusal(() -> s.auth.login(form(UserType.ANONYMOUS, null, "guest@guest.example", "guess")).blockingGet()).getCode());
    }
}
