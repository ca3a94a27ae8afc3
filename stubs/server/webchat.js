/*
 * Stand-in for the app's chat server: the web companion's sign-in and WebRTC signalling.
 *
 * The web page connects to this server like the app and sends websignal_qr; the reply's
 * data {qrcode, socket_id} is what its QR code shows. The phone scans it and sends authorize_web
 * (countryid, phoneno, deviceid, hashing, socketId); both sides get authorize_web back (the phone's
 * reply carries qrCode and the user's userId, nickname, userLvl, isNicknameSet). Then the phone
 * offers a peer connection:
 *   phone websignal_offer {offer, qrCode}         -> web  websignal_offer {data: {offer}}
 *   phone websignal_candidate {candidate, qrCode} -> web  websignal_candidate {data: {candidate}}
 *   web   websignal_answer {answer}               -> phone websignal_answer_4u {data: {answer}}
 *   web   websignal_candidate {candidate}         -> phone websignal_candidate_4u {data: {candidate}}
 *   web   websignal_ask_reconnect                 -> phone websignal_ask_reconnect {data: {qrCode}}
 * A scan whose qrCode is not the web page's current code is refused (138, expired).
 * The chats themselves then travel on the peer connection's data channel, not through here; when the web
 * page starts a chat with a contact, the phone asks chat_from_contact (countryid, phoneno, callback) and
 * gets the contact's profile and their private room's roomHash.
 */
'use strict';

const crypto = require('crypto');
const store = require('./store');
const chat = require('./chat');
const profile = require('./profile');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

const CODE_QR_EXPIRED = '138';

/** Web pages by socket id: { socket, qrcode, userKey (null until a phone authorises it) }. */
const webBySocketId = new Map();

function webByQr(qrcode) {
  for (const web of webBySocketId.values()) if (web.qrcode === qrcode) return web;
  return null;
}

function qr(req, session) {
  const socket = session.socket;
  let web = webBySocketId.get(socket.id);
  if (!web) {
    web = { socket, qrcode: null, userKey: null };
    webBySocketId.set(socket.id, web);
    socket.once('disconnect', () => webBySocketId.delete(socket.id));
  }
  web.qrcode = crypto.randomBytes(16).toString('hex');
  web.userKey = null;
  return ok('websignal_qr', 'OK', { data: { qrcode: web.qrcode, socket_id: socket.id } });
}

function userInfo(user) {
  return {
    userId: user.userId,
    nickname: user.nickname,
    userLvl: user.userLvl,
    isNicknameSet: user.nickname ? 1 : 0,
  };
}

function authorizeWeb(req, session) {
  const ev = 'authorize_web';
  const absent = missing(req, 'socketId', 'hashing');
  if (absent) return missingReply(ev, absent);
  const user = session.user;
  if (req.hashing !== user.hashing) {
    return fail(ev, CODES.INVALID_SESSION, 'Your session is no longer valid. Please sign in again.');
  }
  const web = webBySocketId.get(req.socketId);
  // A scanned code (qrCode) must be the one the web page shows now: an older one has expired.
  if (!web || !web.qrcode || (req.qrCode !== undefined && req.qrCode !== web.qrcode)) {
    return fail(ev, CODE_QR_EXPIRED, 'The QR code has expired. Please scan it again.');
  }
  web.userKey = store.userKey(user);
  web.socket.emit('message', ok(ev, 'Web login authorised', userInfo(user)));
  return ok(ev, 'Web login authorised', Object.assign({ qrCode: web.qrcode }, userInfo(user)));
}

/** The authorised web page of the phone's user with that QR code, or null. */
function webOfPhone(req, session) {
  const web = req.qrCode ? webByQr(req.qrCode) : null;
  return web && web.userKey === store.userKey(session.user) ? web : null;
}

function phoneOffer(req, session) {
  const web = webOfPhone(req, session);
  if (web && req.offer) web.socket.emit('message', ok('websignal_offer', 'OK', { data: { offer: req.offer } }));
  return undefined;
}

/** A candidate from either end: the phone's goes to its web page, the web page's to the phone. */
function candidate(req, session) {
  if (!req.candidate) return undefined;
  if (session.user) {
    const web = webOfPhone(req, session);
    if (web) web.socket.emit('message', ok('websignal_candidate', 'OK', { data: { candidate: req.candidate } }));
    return undefined;
  }
  const web = webBySocketId.get(session.socket.id);
  if (web && web.userKey) {
    store.sendTo(web.userKey, ok('websignal_candidate_4u', 'OK', { data: { candidate: req.candidate } }));
  }
  return undefined;
}

function webAnswer(req, session) {
  const web = webBySocketId.get(session.socket.id);
  if (web && web.userKey && req.answer) {
    store.sendTo(web.userKey, ok('websignal_answer_4u', 'OK', { data: { answer: req.answer } }));
  }
  return undefined;
}

/**
 * chat_from_contact: the web page starts a chat with a contact (countryid, phoneno); the reply is the
 * contact's profile (data, with the request's callback) and the private room of the two (roomHash), the
 * room chat.js delivers their messages in, whether or not they have written yet.
 */
function chatFromContact(req, session) {
  const ev = 'chat_from_contact';
  const absent = missing(req, 'countryid', 'phoneno');
  if (absent) return missingReply(ev, absent);
  const other = store.findUser(req.countryid, req.phoneno);
  if (!other) return fail(ev, CODES.USER_NOT_FOUND, 'User not found', { countryid: req.countryid, phoneno: req.phoneno });
  const me = store.userKey(session.user);
  const otherKey = store.userKey(other);
  const info = profile.profileOf(other);
  return ok(ev, 'OK', {
    countryid: other.countryid,
    phoneno: other.phoneno,
    roomHash: chat.privateRoomHash(me, otherKey),
    data: {
      callback: req.callback,
      phoneno: otherKey,
      displayName: info.displayName,
      awayStatus: info.awayStatus,
      icon: info.icon,
      iconType: info.iconType,
      ranking: info.ranking,
      package: info.package,
      join_date: info.join_date,
      protected_status: info.protected_status,
      youBlock: (chat.blocks.get(me) || new Set()).has(otherKey) ? 1 : 0,
    },
  });
}

function askReconnect(req, session) {
  const web = webBySocketId.get(session.socket.id);
  if (web && web.userKey) {
    store.sendTo(web.userKey, ok('websignal_ask_reconnect', 'OK', { data: { qrCode: web.qrcode } }));
  }
  return undefined;
}

module.exports = {
  open: {
    websignal_qr: qr,
    websignal_candidate: candidate,
    websignal_answer: webAnswer,
    websignal_ask_reconnect: askReconnect,
  },
  signedIn: {
    authorize_web: authorizeWeb,
    websignal_offer: phoneOffer,
    chat_from_contact: chatFromContact,
  },
};
