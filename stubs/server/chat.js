/*
 * Stand-in for the app's chat server: messages between users, their receipts, deletions, room
 * history and the upload of chat files.
 *
 *   send_msg                  -> ack to the sender (data: chatHash, senderchatid, senderroomid,
 *                                serverReceived); every recipient's sockets get receive_msg
 *   receive_msg_acknowledge   -> the sender gets receiver_receive_message
 *   read_msg_acknowledge      -> the sender gets receiver_read_message
 *   read_msg_acknowledge_bundle -> each sender of the room's earlier messages gets
 *                                receiver_read_message_bundle
 *   delete_msg                -> the others get delete_msg_4u; delete_chat_for_me hides it for me
 *   msg_by_room               -> a page (newest first) of the room's messages as receive_msg frames
 *   clear_room                roomHash (a group) or targetcountryid/targetphoneno: the room's messages so
 *                                far are hidden for me (reply: roomHash, or targetphoneno, and phoneno)
 *   block_user                case (1 block, 0 unblock), countryid, phoneno -> created, callback {case,
 *                                phoneno}; while either of two users blocks the other, send_msg between
 *                                them fails with 134
 * Chat files go up through profile.js's upload_request and POST /upload (the app then sends the
 * file's address as the content of send_msg) and come down from its GET /upload/KEY.
 *
 * Users are addressed as the store keys them ("countryid-phoneno"). A private room's hash is made
 * from its two users; a group's members come from store.groups (roomHash -> { members: [keys],
 * tier2: [keys], muted: [keys] who may not send }), which groups.js keeps. Data lives in memory
 * for the life of the process.
 */
'use strict';

const crypto = require('crypto');
const store = require('./store');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

const ROOM_NOT_FOUND = '145';
const NOT_ALLOWED = '403';
const NOT_FOUND = '404';
const BLOCKED = '134';
/** Messages per msg_by_room page. */
const PAGE_LIMIT = 20;

/** Messages by chatHash, in the order they were sent. */
const messages = new Map();

/** The users each user blocks: key -> Set of keys. */
const blocks = new Map();

function blocked(keyA, keyB) {
  return (blocks.get(keyA) || new Set()).has(keyB) || (blocks.get(keyB) || new Set()).has(keyA);
}

function randomHex(bytes) {
  return crypto.randomBytes(bytes).toString('hex');
}

function privateRoomHash(keyA, keyB) {
  return crypto.createHash('sha256').update([keyA, keyB].sort().join('|')).digest('hex');
}

function isHost(user) {
  return user.userLvl >= 1 && user.userLvl <= 3;
}

/** The room a request names: { roomHash, targettype, members } or { error } (a reply frame). */
function resolveRoom(ev, req, me) {
  const myKey = store.userKey(me);
  if (Number(req.targettype) === 2) {
    if (missing(req, 'roomHash')) return { error: missingReply(ev, 'roomHash') };
    const group = store.groups && store.groups.get(req.roomHash);
    if (!group) return { error: fail(ev, ROOM_NOT_FOUND, 'Group room not found') };
    return { roomHash: req.roomHash, targettype: 2, members: group.members.slice(), tier2: group.tier2 || [], muted: group.muted || [] };
  }
  const absent = missing(req, 'targetcountryid', 'targetphoneno');
  if (absent) return { error: missingReply(ev, absent) };
  const other = store.findUser(req.targetcountryid, req.targetphoneno);
  if (!other) return { error: fail(ev, CODES.USER_NOT_FOUND, 'User not found') };
  const otherKey = store.userKey(other);
  return { roomHash: privateRoomHash(myKey, otherKey), targettype: 1, members: [myKey, otherKey], tier2: [] };
}

/** A message as a receive_msg frame (also the items of msg_by_room). */
function receiveFrame(m, forKey) {
  const message = {
    type: m.msg.type,
    content: m.msg.content,
    attachText: m.msg.attachText,
    isForward: m.msg.isForward,
    oriSender: m.msg.oriSender,
  };
  if (m.msg.replyChatHash) {
    message.replyChatHash = m.msg.replyChatHash;
    const quoted = messages.get(m.msg.replyChatHash);
    if (quoted) {
      message.replyChat = {
        targettype: quoted.targettype,
        sender: quoted.sender,
        created: quoted.created,
        message: { type: quoted.msg.type, content: quoted.msg.content },
      };
    }
  }
  const frame = ok('receive_msg', 'New message', {
    chatHash: m.chatHash,
    roomHash: m.roomHash,
    targettype: m.targettype,
    sender: m.sender,
    created: m.created,
    message,
  });
  if (m.deleteTime) frame.delete_time = String(m.deleteTime);
  // A private message of mine names the other user (the app files it under that room).
  if (m.targettype === 1 && forKey === m.sender) frame.targetphoneno = m.recipients[0];
  return frame;
}

function sendMessage(req, session) {
  const ev = 'send_msg';
  const msg = req.msg;
  if (!msg || typeof msg !== 'object' || missing(msg, 'type')) return missingReply(ev, 'msg');
  // A refusal names the sender's message, so that the app marks it failed.
  const refused = (code, text) => fail(ev, code, text, { data: {
    senderchatid: req.senderchatid == null ? '' : String(req.senderchatid),
    senderroomid: req.senderroomid == null ? '' : String(req.senderroomid),
  } });
  const room = resolveRoom(ev, req, session.user);
  if (room.error) return refused(room.error.code, room.error.msg);
  const myKey = store.userKey(session.user);
  if (!room.members.includes(myKey)) return refused(ROOM_NOT_FOUND, 'You are not in this room');
  if ((room.muted || []).includes(myKey)) return refused(NOT_ALLOWED, 'You are muted in this group');
  if (room.targettype === 1 && blocked(myKey, room.members[1])) return refused(BLOCKED, 'You cannot message this user');
  const m = {
    chatHash: randomHex(16),
    roomHash: room.roomHash,
    targettype: room.targettype,
    sender: myKey,
    recipients: room.members.filter((k) => k !== myKey),
    created: Date.now(),
    msg: {
      type: String(msg.type),
      content: msg.content == null ? '' : String(msg.content),
      attachText: msg.attachText == null ? '' : String(msg.attachText),
      replyChatHash: msg.replyChatHash || null,
      isForward: msg.isForward === true || msg.isForward === 'true',
      oriSender: msg.oriSender || null,
    },
    reached: new Map(),
    read: new Map(),
    hiddenFor: new Set(),
    deleteTime: null,
  };
  messages.set(m.chatHash, m);
  for (const key of m.recipients) store.sendTo(key, receiveFrame(m, key));
  return ok(ev, 'Message sent', {
    data: {
      chatHash: m.chatHash,
      senderchatid: req.senderchatid == null ? '' : String(req.senderchatid),
      senderroomid: req.senderroomid == null ? '' : String(req.senderroomid),
      serverReceived: String(m.created),
    },
  });
}

/** The message a receipt names, if the user is one of its recipients. */
function receivedMessage(req, user) {
  const m = messages.get(req.chatHash);
  return m && m.recipients.includes(store.userKey(user)) ? m : null;
}

function receiveAcknowledge(req, session) {
  const ev = 'receive_msg_acknowledge';
  if (missing(req, 'chatHash')) return missingReply(ev, 'chatHash');
  const m = receivedMessage(req, session.user);
  if (!m) return fail(ev, NOT_FOUND, 'Message not found', { chatHash: req.chatHash });
  const myKey = store.userKey(session.user);
  if (!m.reached.has(myKey)) {
    const now = Date.now();
    m.reached.set(myKey, now);
    store.sendTo(m.sender, ok('receiver_receive_message', 'Message received',
      { chatHash: m.chatHash, phoneno: myKey, created: String(now) }));
  }
  return ok(ev, 'OK', { chatHash: m.chatHash });
}

function markRead(m, key, now) {
  if (m.read.has(key)) return false;
  if (!m.reached.has(key)) m.reached.set(key, now);
  m.read.set(key, now);
  return true;
}

function readAcknowledge(req, session) {
  const ev = 'read_msg_acknowledge';
  if (missing(req, 'chatHash')) return missingReply(ev, 'chatHash');
  const m = receivedMessage(req, session.user);
  if (!m) return fail(ev, NOT_FOUND, 'Message not found', { chatHash: req.chatHash });
  const myKey = store.userKey(session.user);
  const now = Date.now();
  if (markRead(m, myKey, now)) {
    store.sendTo(m.sender, ok('receiver_read_message', 'Message read',
      { chatHash: m.chatHash, phoneno: myKey, created: String(now) }));
  }
  return ok(ev, 'OK', { chatHash: m.chatHash });
}

/** Read up to chatHash: every earlier message of the room to me; each sender hears of its newest. */
function readAcknowledgeBundle(req, session) {
  const ev = 'read_msg_acknowledge_bundle';
  if (missing(req, 'chatHash')) return missingReply(ev, 'chatHash');
  const last = receivedMessage(req, session.user);
  if (!last) return fail(ev, NOT_FOUND, 'Message not found', { chatHash: req.chatHash });
  const myKey = store.userKey(session.user);
  const now = Date.now();
  const newestBySender = new Map();
  for (const m of messages.values()) {
    if (m.roomHash !== last.roomHash || m.created > last.created || !m.recipients.includes(myKey)) continue;
    if (markRead(m, myKey, now)) {
      const known = newestBySender.get(m.sender);
      if (!known || m.created >= known.created) newestBySender.set(m.sender, m);
    }
  }
  for (const [sender, m] of newestBySender) {
    store.sendTo(sender, ok('receiver_read_message_bundle', 'Messages read',
      { chatHash: m.chatHash, phoneno: myKey, created: String(now) }));
  }
  return ok(ev, 'OK', { chatHash: last.chatHash, created: String(now) });
}

/** The sender's receipt of a receipt: nothing to answer. */
function quietAck() {
  return undefined;
}

function deleteMessage(req, session) {
  const ev = 'delete_msg';
  if (missing(req, 'chatHash')) return missingReply(ev, 'chatHash');
  const m = messages.get(req.chatHash);
  const myKey = store.userKey(session.user);
  if (!m || (m.sender !== myKey && !m.recipients.includes(myKey))) {
    return fail(ev, NOT_FOUND, 'Message not found', { chatHash: req.chatHash });
  }
  const group = m.targettype === 2 && store.groups ? store.groups.get(m.roomHash) : null;
  const tier2 = group && (group.tier2 || []).includes(myKey);
  if (m.sender !== myKey && !isHost(session.user) && !tier2) {
    return fail(ev, NOT_ALLOWED, 'You cannot delete this message', { chatHash: m.chatHash });
  }
  if (!m.deleteTime) {
    m.deleteTime = Date.now();
    for (const key of [m.sender, ...m.recipients]) {
      if (key !== myKey) {
        store.sendTo(key, ok('delete_msg_4u', 'Message deleted', { chatHash: m.chatHash, created: String(m.deleteTime) }));
      }
    }
  }
  return ok(ev, 'Message deleted', { chatHash: m.chatHash, created: String(m.deleteTime) });
}

function deleteChatForMe(req, session) {
  const ev = 'delete_chat_for_me';
  if (missing(req, 'chatHash')) return missingReply(ev, 'chatHash');
  const m = messages.get(req.chatHash);
  const myKey = store.userKey(session.user);
  if (!m || (m.sender !== myKey && !m.recipients.includes(myKey))) {
    return fail(ev, NOT_FOUND, 'Message not found', { chatHash: req.chatHash });
  }
  m.hiddenFor.add(myKey);
  return ok(ev, 'Message deleted for you', { chatHash: m.chatHash, created: String(Date.now()), phoneno: myKey });
}

/** A page of the room's messages I may see, newest first; with chatHash, those before it. */
function msgByRoom(req, session) {
  const ev = 'msg_by_room';
  const room = resolveRoom(ev, req, session.user);
  if (room.error) return room.error;
  const myKey = store.userKey(session.user);
  let before = Infinity;
  if (req.chatHash) {
    const anchor = messages.get(req.chatHash);
    if (anchor) before = anchor.created;
  }
  const page = [...messages.values()]
    .filter((m) => m.roomHash === room.roomHash && m.created < before && !m.hiddenFor.has(myKey)
      && (m.sender === myKey || m.recipients.includes(myKey)))
    .sort((a, b) => b.created - a.created)
    .slice(0, PAGE_LIMIT)
    .map((m) => receiveFrame(m, myKey));
  return ok(ev, 'OK', {
    returnData: page,
    chatHash: req.chatHash || null,
    limit: PAGE_LIMIT,
    roomHash: room.roomHash,
  });
}

/** Hides the room's messages so far for me; a room named by roomHash is a group's. */
function clearRoom(req, session) {
  const ev = 'clear_room';
  const isGroup = !missing(req, 'roomHash');
  const room = resolveRoom(ev, Object.assign({}, req, { targettype: isGroup ? 2 : 1 }), session.user);
  if (room.error) return room.error;
  const myKey = store.userKey(session.user);
  for (const m of messages.values()) {
    if (m.roomHash === room.roomHash) m.hiddenFor.add(myKey);
  }
  return ok(ev, 'Chat cleared', isGroup ? { roomHash: room.roomHash, phoneno: myKey } : { targetphoneno: room.members[1], phoneno: myKey });
}

function blockUser(req, session) {
  const ev = 'block_user';
  const absent = missing(req, 'case', 'countryid', 'phoneno');
  if (absent) return missingReply(ev, absent);
  const other = store.findUser(req.countryid, req.phoneno);
  if (!other) return fail(ev, CODES.USER_NOT_FOUND, 'User not found');
  const myKey = store.userKey(session.user);
  const otherKey = store.userKey(other);
  const blocking = Number(req.case) === 1;
  if (!blocks.has(myKey)) blocks.set(myKey, new Set());
  if (blocking) blocks.get(myKey).add(otherKey); else blocks.get(myKey).delete(otherKey);
  return ok(ev, blocking ? 'User blocked' : 'User unblocked', {
    created: String(Date.now()),
    callback: { case: blocking ? 1 : 0, phoneno: otherKey },
  });
}

/**
 * The messages key sent or was sent, oldest first, for home.js's room list: each as { frame (its
 * receive_msg frame for key), hidden (for key: delete_chat_for_me, clear_room), unread (to key, not yet read) }.
 */
function messagesOf(key) {
  return [...messages.values()]
    .filter((m) => m.sender === key || m.recipients.includes(key))
    .map((m) => ({ frame: receiveFrame(m, key), hidden: m.hiddenFor.has(key), unread: m.sender !== key && !m.read.has(key) }));
}

module.exports = {
  privateRoomHash,
  messagesOf,
  blocks,
  open: {},
  signedIn: {
    send_msg: sendMessage,
    receive_msg_acknowledge: receiveAcknowledge,
    read_msg_acknowledge: readAcknowledge,
    read_msg_acknowledge_bundle: readAcknowledgeBundle,
    sender_receive_message_ack: quietAck,
    sender_read_message_ack: quietAck,
    sender_read_message_bundle_ack: quietAck,
    delete_msg_4u_ack: quietAck,
    delete_msg: deleteMessage,
    delete_chat_for_me: deleteChatForMe,
    msg_by_room: msgByRoom,
    clear_room: clearRoom,
    block_user: blockUser,
  },
};
