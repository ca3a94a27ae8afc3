/*
 * Stand-in for the app's chat server: the voice-call signalling.
 *
 *   signal_get_stun -> the STUN/TURN list (stun_list: {items: [{url, port}], credential: {username, password}})
 *   signal_call -> the callee gets signal_callYou {name, callId, from: "countryid-phoneno"}; the caller's
 *     reply carries the call id (callID) and echoes its "callback"; a callee signed in nowhere gets
 *     missed_call_4u {callID, callerID, callerPhone, created, ended} instead (kept for them) and the caller 136
 *   signal_call_accepted / signal_call_rejected (from the callee) -> the caller gets signalCallAccepted /
 *     signalCallRejected
 *   signal_offer / signal_answer / signal_candidate -> the other party gets signalOffer / signalAnswer /
 *     signalCandidate (no reply to the sender)
 *   signal_leave -> the other party gets signalLeave (only while the two share a call, so a leave
 *     answering a leave goes nowhere)
 *   signal_check {callID} -> status true while that call rings or is answered
 *
 * The other party is named by targetcountryid + targetphoneno. Calls live in memory, by id.
 */
'use strict';

const store = require('./store');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

/** The callee is not signed in anywhere, so nobody can ring. */
const CODE_UNAVAILABLE = '136';
const CODE_NO_CALL = '137';

/** Calls by id: { id, caller, callee (phone keys), state: 'ringing' | 'active' }. */
const calls = new Map();
let nextCallId = 1;

function targetKey(req) {
  return store.phoneKey(req.targetcountryid, req.targetphoneno);
}

/** The call between the two phone keys, whoever placed it, or null. */
function callBetween(a, b) {
  for (const call of calls.values()) {
    if ((call.caller === a && call.callee === b) || (call.caller === b && call.callee === a)) return call;
  }
  return null;
}

function stunList() {
  return {
    items: [{ url: process.env.STUN_URL || 'stun:127.0.0.1', port: process.env.STUN_PORT || '3478' }],
    credential: { username: process.env.STUN_USERNAME || '', password: process.env.STUN_PASSWORD || '' },
  };
}

function getStun() {
  return ok('signal_get_stun', 'OK', { stun_list: stunList() });
}

function signalCall(req, session) {
  const ev = 'signal_call';
  const absent = missing(req, 'targetcountryid', 'targetphoneno');
  if (absent) return missingReply(ev, absent);
  const callee = store.findUser(req.targetcountryid, req.targetphoneno);
  if (!callee) return fail(ev, CODES.USER_NOT_FOUND, 'User not found');
  const callerKey = store.userKey(session.user);
  const calleeKey = store.userKey(callee);
  if (!store.isOnline(calleeKey)) {
    // The callee missed it: missed_call_4u is kept for them until they sign in (offline.js).
    const now = String(Date.now());
    store.sendTo(calleeKey, ok('missed_call_4u', 'Missed call', {
      callID: nextCallId++, callerID: session.user.userId, callerPhone: callerKey, created: now, ended: now,
    }));
    return fail(ev, CODE_UNAVAILABLE, 'The user is not available');
  }
  const call = { id: nextCallId++, caller: callerKey, callee: calleeKey, state: 'ringing' };
  calls.set(call.id, call);
  store.sendTo(calleeKey, ok('signal_callYou', 'Incoming call', {
    name: session.user.nickname || callerKey,
    callId: call.id,
    from: callerKey,
  }));
  return ok(ev, 'Calling', { callID: call.id });
}

function callAccepted(req, session) {
  const ev = 'signal_call_accepted';
  const absent = missing(req, 'targetcountryid', 'targetphoneno');
  if (absent) return missingReply(ev, absent);
  const me = store.userKey(session.user);
  const call = callBetween(me, targetKey(req));
  if (!call || call.callee !== me || call.state !== 'ringing') return fail(ev, CODE_NO_CALL, 'The call has ended');
  call.state = 'active';
  store.sendTo(call.caller, ok('signalCallAccepted', 'Call accepted', { callID: call.id }));
  return ok(ev, 'Call accepted', { callID: call.id });
}

function callRejected(req, session) {
  const ev = 'signal_call_rejected';
  const absent = missing(req, 'targetcountryid', 'targetphoneno');
  if (absent) return missingReply(ev, absent);
  const me = store.userKey(session.user);
  const call = callBetween(me, targetKey(req));
  if (call && call.callee === me && call.state === 'ringing') {
    calls.delete(call.id);
    store.sendTo(call.caller, ok('signalCallRejected', 'Call rejected', { callID: call.id }));
  }
  return ok(ev, 'Call rejected');
}

function leave(req, session) {
  const ev = 'signal_leave';
  const absent = missing(req, 'targetcountryid', 'targetphoneno');
  if (absent) return missingReply(ev, absent);
  const me = store.userKey(session.user);
  const other = targetKey(req);
  const call = callBetween(me, other);
  if (call) {
    calls.delete(call.id);
    store.sendTo(other, ok('signalLeave', 'The call has ended', { callID: call.id }));
  }
  return ok(ev, 'The call has ended');
}

/** Passes field of the request on to the other party of a call as ev. */
function relay(ev, field) {
  return (req, session) => {
    if (missing(req, 'targetcountryid', 'targetphoneno', field)) return undefined;
    const me = store.userKey(session.user);
    const other = targetKey(req);
    if (!callBetween(me, other)) return undefined;
    const frame = ok(ev, 'OK', { [field]: req[field] });
    if (req.name !== undefined) frame.name = session.user.nickname || me;
    store.sendTo(other, frame);
    return undefined;
  };
}

function check(req, session) {
  const ev = 'signal_check';
  const call = calls.get(Number(req.callID));
  const me = store.userKey(session.user);
  if (call && (call.caller === me || call.callee === me)) return ok(ev, 'The call is active', { callID: call.id });
  return fail(ev, CODE_NO_CALL, 'The call has ended', { callID: req.callID });
}

module.exports = {
  open: {},
  signedIn: {
    signal_get_stun: getStun,
    signal_call: signalCall,
    signal_call_accepted: callAccepted,
    signal_call_rejected: callRejected,
    signal_leave: leave,
    signal_offer: relay('signalOffer', 'offer'),
    signal_answer: relay('signalAnswer', 'answer'),
    signal_candidate: relay('signalCandidate', 'candidate'),
    signal_check: check,
  },
};
