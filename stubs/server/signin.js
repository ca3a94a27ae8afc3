/*
 * Stand-in for the app's chat server: the sign-in events.
 *
 *   phone_availability -> request_tac (a code "sent by SMS", printed on the console)
 *   -> confirm_tac (creates the user on first confirm, issues the token "hashing")
 *   -> login (countryid + phoneno + hashing) -> get_my_info (profile.js)
 *
 * open: events answered without a login; signedIn: events that need a login on this socket.
 * A handler gets (req, session) and returns the reply frame (or nothing).
 */
'use strict';

const crypto = require('crypto');
const store = require('./store');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

/** How long a TAC stays valid, and the wait the app shows before it may ask for another. */
const TAC_TTL_MS = 5 * 60 * 1000;
const TAC_RESEND_SEC = 90;

function phoneAvailability(req) {
  const ev = 'phone_availability';
  const absent = missing(req, 'countryid', 'phoneno');
  if (absent) return missingReply(ev, absent);
  if (!store.isSupportedCountry(req.countryid)) {
    return fail(ev, CODES.UNSUPPORTED_COUNTRY, 'Sorry, your country is not supported yet.');
  }
  return ok(ev, 'Phone number is available');
}

function requestTac(req) {
  const ev = 'request_tac';
  const absent = missing(req, 'countryid', 'phoneno');
  if (absent) return missingReply(ev, absent);
  if (!store.isSupportedCountry(req.countryid)) {
    return fail(ev, CODES.UNSUPPORTED_COUNTRY, 'Sorry, your country is not supported yet.');
  }
  const key = store.phoneKey(req.countryid, req.phoneno);
  const tac = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
  store.tacs.set(key, { tac, expires: Date.now() + TAC_TTL_MS });
  console.log(`[sms] to ${key}: your verification code is ${tac} (valid ${TAC_TTL_MS / 60000} minutes)`);
  return ok(ev, 'A verification code has been sent to your phone', { secRemaining: TAC_RESEND_SEC });
}

function confirmTac(req) {
  const ev = 'confirm_tac';
  const absent = missing(req, 'countryid', 'phoneno', 'tac');
  if (absent) return missingReply(ev, absent);
  const key = store.phoneKey(req.countryid, req.phoneno);
  const pending = store.tacs.get(key);
  if (!pending || pending.expires < Date.now() || pending.tac !== String(req.tac).trim()) {
    return fail(ev, CODES.TAC_INVALID, 'Invalid TAC code');
  }
  store.tacs.delete(key);
  const user = store.findUser(req.countryid, req.phoneno) || store.createUser(req.countryid, req.phoneno);
  // Each confirmation issues a fresh token; a device still holding an older one must sign in again.
  user.hashing = crypto.randomBytes(24).toString('hex');
  user.deviceid = req.deviceid;
  user.dvcToken = req.dvcToken;
  return ok(ev, 'TAC verified', { hashing: user.hashing, userId: user.userId });
}

function login(req, session) {
  const ev = 'login';
  const absent = missing(req, 'countryid', 'phoneno');
  if (absent) return missingReply(ev, absent);
  const user = store.findUser(req.countryid, req.phoneno);
  if (!user) return fail(ev, CODES.USER_NOT_FOUND, 'User not found');
  if (!user.hashing || req.hashing !== user.hashing) {
    return fail(ev, CODES.INVALID_SESSION, 'Your session is no longer valid. Please sign in again.');
  }
  if (session.user && session.user !== user) store.setOffline(session.user, session.socket);
  session.user = user;
  store.setOnline(user, session.socket);
  return ok(ev, 'Login successful', {
    userId: user.userId,
    userLvl: user.userLvl,
    nickname: user.nickname,
    isNicknameSet: user.nickname ? 1 : 0,
    profile: user.profile,
  });
}

module.exports = {
  open: {
    phone_availability: phoneAvailability,
    request_tac: requestTac,
    confirm_tac: confirmTac,
    login,
  },
  signedIn: {},
};
