// Stand-in for OtpView's in.aabhasjindal.otptextview.OTPListener: told of every change to the code and of the
// code once all its digits are in.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
