package seiren.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * home/users/*: login by mobile number and SMS code (the code is printed to the log, as there is
 * no SMS gateway here), third-party login and binding (from the login screen by mobile and code, or
 * from the settings to the logged-in user).
 */
class Users {
    private final SeirenServer server;
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Users(SeirenServer server) {
        this.server = server;
    }

    static Users register(SeirenServer server) {
        Users users = new Users(server);
        server.on("home/users/sms", users::sms);
        server.on("home/users/login", users::login);
        server.on("home/users/authLogin", users::authLogin);
        server.on("home/users/unionBind", users::unionBind);
        return users;
    }

    private Object sms(Call call) throws SeirenServer.Failure {
        String mobile = call.require("mobile", "请输入手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        SeirenServer.log("SMS code for " + mobile + ": " + code);
        call.message("验证码已发送");
        return null;
    }

    private Object login(Call call) throws SeirenServer.Failure {
        String mobile = checkCode(call);
        call.message("登录成功");
        return tokenFor(mobile);
    }

    private Object authLogin(Call call) throws SeirenServer.Failure {
        String key = call.require("type", "缺少登录方式") + ":" + call.require("unionid", "缺少授权标识");
        String mobile = server.data.getJSONObject("unions").getString(key);
        if (mobile == null) {
            JSONObject answer = new JSONObject();
            answer.put("bind_status", "0");
            call.message("请绑定手机号");
            return answer;
        }
        JSONObject answer = tokenFor(mobile);
        answer.put("bind_status", "1");
        call.message("登录成功");
        return answer;
    }

    private Object unionBind(Call call) throws SeirenServer.Failure {
        String key = call.require("type", "缺少登录方式") + ":" + call.require("mark", "缺少授权标识");
        if ("1".equals(call.param("is_login"))) {
            // from the settings: bind the identity to the logged-in user (no mobile, no code)
            String mobile = call.user().getString("mobile");
            String owner = server.data.getJSONObject("unions").getString(key);
            if (owner != null && !owner.equals(mobile)) {
                throw new SeirenServer.Failure(300, "该账号已绑定其他用户");
            }
            server.data.getJSONObject("unions").put(key, mobile);
            call.message("绑定成功");
            return null;
        }
        String mobile = checkCode(call);
        server.data.getJSONObject("unions").put(key, mobile);
        call.message("绑定成功");
        return tokenFor(mobile);
    }

    /** The mobile number whose code was sent right; the code is then used up. */
    private String checkCode(Call call) throws SeirenServer.Failure {
        String mobile = call.require("mobile", "请输入手机号");
        if (!useCode(mobile, call.require("code", "请输入验证码"))) {
            throw new SeirenServer.Failure(300, "验证码错误");
        }
        return mobile;
    }

    /** Whether the code is the one last sent to the number; a right code is then used up. */
    boolean useCode(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /** Logs the user in (creating it at its first login) and answers its new token. */
    private JSONObject tokenFor(String mobile) {
        JSONObject users = server.data.getJSONObject("users");
        if (!users.containsKey(mobile)) {
            JSONObject user = new JSONObject();
            user.put("id", String.valueOf(users.size() + 1));
            user.put("mobile", mobile);
            user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            users.put(mobile, user);
        }
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, mobile);
        JSONObject answer = new JSONObject();
        answer.put("token", token);
        return answer;
    }

    /** The code last sent to the number, as the log shows it. */
    String codeFor(String mobile) {
        return codes.get(mobile);
    }
}
